// Stand-in for gRPC's SharedResourceHolder.Resource (create / close) for executors, under R8's name.
package items;

import java.util.concurrent.ExecutorService;

public interface ExecutorFactory {
    ExecutorService newExecutor();

    void shutdownExecutor(Object executor);
}
