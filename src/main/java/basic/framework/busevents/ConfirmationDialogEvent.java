package basic.framework.busevents;

import android.os.Parcelable;

/**
 * Posted on the framework's RxBus when the positive button of a ConfirmationDialogFragment is
 * clicked; payload is what the dialog was shown with.
 */
public final class ConfirmationDialogEvent {
    public final int dialogId;
    public final Parcelable payload;

    public ConfirmationDialogEvent(int dialogId, Parcelable payload) {
        this.dialogId = dialogId;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "ConfirmationDialogEvent{dialogId=" + dialogId + ", payload=" + payload + "}";
    }
}
