// Stand-in for a protobuf-style field writer under R8's name: skip a field, or copy it to a stream.
package rpc;

import java.io.IOException;
import java.io.OutputStream;

public interface FieldWriter {
    void skip(int fieldNumber) throws IOException;

    void copyTo(OutputStream out, int fieldNumber) throws IOException;
}
