/*
 * Empty interface in the ui package; it declares no dialog id constants.
 */
package basic.framework.ui;

public interface DialogIds {
}
