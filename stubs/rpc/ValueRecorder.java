// Stand-in for a library value sink under R8's name: record a named value, write a value as a field.
package rpc;

import java.io.IOException;

public interface ValueRecorder {
    void recordValue(String name, long value);

    int writeTo(FieldWriter fieldWriter, int fieldNumber, Object value, int indexed) throws IOException;
}
