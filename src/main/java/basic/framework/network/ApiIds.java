/*
 * Empty interface with no constants or methods declared.
 */
package basic.framework.network;

public interface ApiIds {


}
