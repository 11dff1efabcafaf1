package app.decor;

import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;

import app.lifecycle.WindowCallbackProvider;

/**
 * Window callback access for the old PhoneWindow$DecorView, an inner class that reaches its window
 * through the outer-instance field. The constructor throws when that field is missing.
 */
public final class AppCompatCallbackHolder implements WindowCallbackProvider {
    public final Window window;

    public AppCompatCallbackHolder(View decorView) throws NoSuchFieldException, IllegalAccessException {
        Field field = decorView.getClass().getDeclaredField("this$0");
        field.setAccessible(true);
        this.window = (Window) field.get(decorView);
    }

    @Override
    public Window.Callback getCallback2() {
        return window.getCallback();
    }

    @Override
    public void setCallback2(Window.Callback callback) {
        window.setCallback(callback);
    }
}
