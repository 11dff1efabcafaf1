// Stand-in for room-ktx's query dispatcher lookup (internal there): one dispatcher per database, made from
// its query executor and cached in its backing-field map under "QueryDispatcher".
package coroutines;

import androidx.room.RoomDatabase;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorsKt;

public class DispatchScope {
    public static CoroutineContext queryContextOf(RoomDatabase db) {
        Map<String, Object> values = db.getBackingFieldMap();
        Object dispatcher = values.get("QueryDispatcher");
        if (dispatcher == null) {
            dispatcher = ExecutorsKt.from(db.getQueryExecutor());
            values.put("QueryDispatcher", dispatcher);
        }
        return (CoroutineContext) dispatcher;
    }
}
