/*
 * Bundle keys that the dialog fragments use both for their creation arguments and for their saved
 * instance state.
 */
package basic.framework.ui;

/**
 * Extra constants
 * */
public interface Extras {
    String EXTRA_PAYLOAD = "EXTRA_PAYLOAD";
    String EXTRA_DIALOG_ID = "EXTRA_DIALOG_ID";
    String EXTRA_NO_NETWORK_MESSAGE = "EXTRA_NO_NETWORK_MESSAGE";
    String EXTRA_SHOW_RETRY_BUTTON = "EXTRA_SHOW_RETRY_BUTTON";
    /**
     * Holds the same string as EXTRA_NO_NETWORK_MESSAGE, so both names address one bundle entry.
     */
    String EXTRA_SERVER_ERROR_MESSAGE = "EXTRA_NO_NETWORK_MESSAGE";
    String EXTRA_API_IDS = "EXTRA_API_IDS";
    String EXTRA_DIALOG_TITLE = "EXTRA_DIALOG_TITLE";
    String EXTRA_DIALOG_MESSAGE = "EXTRA_DIALOG_MESSAGE";
    String EXTRA_NON_RETRY_BUTTON_TEXT = "EXTRA_NON_RETRY_BUTTON_TEXT";
    String EXTRA_SHOW_NON_RETRY_BUTTON = "EXTRA_SHOW_NON_RETRY_BUTTON";
}
