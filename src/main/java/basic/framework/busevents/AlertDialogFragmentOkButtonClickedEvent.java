package basic.framework.busevents;

/**
 * Posted on the framework's RxBus when the OK button of an AlertDialogFragment is clicked.
 */
public final class AlertDialogFragmentOkButtonClickedEvent {
    public final int dialogId;

    public AlertDialogFragmentOkButtonClickedEvent(int dialogId) {
        this.dialogId = dialogId;
    }

    @Override
    public String toString() {
        return "AlertDialogFragmentOkButtonClickedEvent{dialogId=" + dialogId + "}";
    }
}
