/*
 * Helpers for the HTTP client. writeMultipartBody serialises a list of body parts into a
 * multipart/form-data byte buffer through writeUtf8. flattenStringLists turns a name-to-values map
 * into one Header per value, and submitSafely wraps a block before giving it to an executor.
 * rethrow lets the multipart writer pass on checked exceptions, such as IOException from the
 * stream writes, without wrapping them.
 */
package app.http;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.http.body.BodyPart;
import app.http.body.BytesBodyPart;
import app.http.body.FileBodyPart;
import app.http.body.StringBodyPart;
import app.http.model.Header;
import app.lifecycle.ActionRunnable;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import prefs.store.GuardedBlock;

/**
 * The HTTP client's helpers (multipart body, response headers, guarded submit), moved out of R8's
 * merged app.support.CaptureStats, whose other parts are library internals that don't build here.
 */
public final class HttpSupport {

    /**
     * Encodes with Charset.defaultCharset(), whatever the method name suggests.
     */
    public static final void writeUtf8(ByteArrayOutputStream byteArrayOutputStream, String string) throws IOException {
        Intrinsics.checkNotNullParameter(string, "string");
        byte[] bytes = string.getBytes(Charset.defaultCharset());
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        byteArrayOutputStream.write(bytes);
    }

    /**
     * string is the boundary. For boundary b and one StringBodyPart named x with text hi, the
     * output is "--b", then the Content-Disposition line with name="x", the Content-Type and
     * Content-Length lines, a blank line, "hi", and finally "--b--", with each line ended by CRLF.
     */
    public static final void writeMultipartBody(ByteArrayOutputStream outputStream, List list, String string) throws FileNotFoundException {
        try {
            Intrinsics.checkNotNullParameter(list, "contents");
            for (BodyPart p2 : (List<BodyPart>) list) {
                if (p2 instanceof FileBodyPart) {
                    FileBodyPart p = (FileBodyPart) p2;
                    // A missing file stops the write before that part's boundary, but any parts
                    // already written stay in the buffer.
                    if (!p.file.exists()) {
                        throw new FileNotFoundException("File body part '" + p.file.getAbsolutePath() + "' doesn't exist");
                    }
                }
                writeUtf8(outputStream, "--" + string + "\r\n");
                StringBuilder sb = new StringBuilder();
                sb.append("Content-Disposition: form-data; ");
                sb.append("name=\"" + p2.name() + "\"");
                String filename = p2.filename();
                if (filename != null) {
                    sb.append("; ");
                    sb.append("filename=\"" + filename + "\"");
                }
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "builder.toString()");
                writeUtf8(outputStream, sb2.concat("\r\n"));
                // z marks a file part; it also selects the file-copy branch below.
                boolean z = p2 instanceof FileBodyPart;
                if (z || (p2 instanceof BytesBodyPart)) {
                    writeUtf8(outputStream, "Content-Transfer-Encoding: binary\r\n");
                }
                if (p2.encoding() != null) {
                    writeUtf8(outputStream, "Content-Encoding: " + p2.encoding() + "\r\n");
                }
                writeUtf8(outputStream, "Content-Type: " + p2.getType() + "\r\n");
                // Content-Length comes from the part's own length(), not from counting the bytes
                // written.
                writeUtf8(outputStream, "Content-Length: " + p2.length() + "\r\n");
                writeUtf8(outputStream, "\r\n");
                if (z) {
                    FileInputStream fileInputStream = new FileInputStream(((FileBodyPart) p2).file);
                    try {
                        // Copies in 8192-byte chunks; the finally block closes the file even when
                        // the copy throws.
                        ByteStreamsKt.copyTo(fileInputStream, outputStream, 8192);
                    } finally {
                        fileInputStream.close();
                    }
                } else if (p2 instanceof StringBodyPart) {
                    writeUtf8(outputStream, ((StringBodyPart) p2).text);
                } else if (p2 instanceof BytesBodyPart) {
                    // A part of any other type gets its headers and the trailing CRLF but no
                    // content.
                    outputStream.write(((BytesBodyPart) p2).bytes);
                }
                writeUtf8(outputStream, "\r\n");
            }
            // With an empty list, only this closing delimiter is written.
            writeUtf8(outputStream, "--" + string + "--\r\n");
        } catch (Throwable undeclared) {
            // Passes the original exception on unchanged, so callers see the IOException or
            // FileNotFoundException itself.
            throw rethrow(undeclared);
        }
    }

    /**
     * For {"Set-Cookie": ["a", "b"], "Host": ["h"]} the result holds three Headers, one per value.
     * The initial capacity counts keys, so the list grows for multi-valued names.
     */
    public static final ArrayList flattenStringLists(Map map) {
        ArrayList result = new ArrayList(map.size());
        for (Map.Entry p1 : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) p1.getKey();
            Iterable iterable = (Iterable) p1.getValue();

            // An entry with a null key is dropped, whatever its values.
            if (key == null) continue;

            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                result.add(new Header(key, (String) it.next()));
            }
        }
        return result;
    }

    public static final Future submitSafely(ExecutorService executorService, Function0 block) {
        Intrinsics.checkNotNullParameter(executorService, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // The executor never receives block itself, only this GuardedBlock wrapped in an
        // ActionRunnable.
        GuardedBlock guardedBlock = new GuardedBlock(block, 1);
        Future result = executorService.submit(new ActionRunnable(guardedBlock, 2));
        Intrinsics.checkNotNullExpressionValue(result, "submit(safeBlock)");
        return result;
    }

    /**
     * Erasure makes the cast to T unchecked, so the throwable is thrown as-is. The
     * RuntimeException return type lets callers write throw rethrow(e) to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
