package app.replay.wireframe;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * One captured wireframe frame: what the frame sink and the wireframe listeners receive.
 */
public final class DrawFrame {
    @NotNull public final List<UILayer> layers;

    public DrawFrame(@NotNull List<UILayer> layers) {
        Intrinsics.checkNotNullParameter(layers, "layers");
        this.layers = layers;
    }
}
