package stub;

import java.util.logging.Logger;

import common.CallbackChainUtils;
import keys.ServiceKey;

public abstract class InternalStubSupport {

  /** Key that holds the stub type. */
  public static final ServiceKey stubTypeKey;

  static {
    // The logger is created but not stored.
    Logger.getLogger(InternalStubSupport.class.getName());
    // The environment setting is read and parsed, but its value is not kept.
    String rejectRunnableProperty = System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE");
    // An unset or empty variable skips parsing; parseBoolean never throws and yields true only for
    // "true" in any case.
    if (!CallbackChainUtils.isNullOrEmpty(rejectRunnableProperty)) {
      Boolean.parseBoolean(rejectRunnableProperty);
    }
    stubTypeKey = ServiceKey.create("internal-stub-type");
  }
}
