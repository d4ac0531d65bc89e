package basic.framework.busevents;

/**
 * Posted on the framework's RxBus when a button of the NoNetworkDialogFragment is clicked.
 */
public final class NoNetworkDialogButtonsClickedEvent {

    public final int buttonType;
    public final int dialogId;

    public NoNetworkDialogButtonsClickedEvent(int buttonType, int dialogId) {
        this.buttonType = buttonType;
        this.dialogId = dialogId;
    }

    @Override
    public String toString() {
        return "NoNetworkDialogButtonsClickedEvent{buttonType=" + buttonType + ", dialogId=" + dialogId + "}";
    }
}
