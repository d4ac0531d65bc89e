package basic.framework.busevents;

import java.util.Arrays;

/**
 * Posted on the framework's RxBus when a button of the ServerErrorDialogFragment is clicked;
 * apiIds are the calls that failed.
 */
public final class ServerErrorDialogButtonClickedEvent {

    public final int buttonType;
    public final int[] apiIds;

    public ServerErrorDialogButtonClickedEvent(int buttonType, int[] apiIds) {
        this.buttonType = buttonType;
        this.apiIds = apiIds;
    }

    @Override
    public String toString() {
        return "ServerErrorDialogButtonClickedEvent{buttonType=" + buttonType + ", apiIds=" + Arrays.toString(apiIds) + "}";
    }
}
