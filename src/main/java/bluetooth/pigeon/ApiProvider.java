package bluetooth.pigeon;

import app.keepalive.ContextUtils;
import kotlin.jvm.functions.Function0;

import java.util.Objects;

/**
 * Builds one of the central manager's helper objects, chosen by kind.
 */
public final class ApiProvider implements Function0 {

    public final int kind;
    public final CentralManagerHandler handler;

    public ApiProvider(CentralManagerHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ProviderFactoryImpl(this.handler);
            default:
                CentralManagerHandler centralManagerHandler = this.handler;
                return new ProviderImpl(centralManagerHandler, Objects.requireNonNull(ContextUtils.getContext(centralManagerHandler.contextSource)));
        }
    }
}
