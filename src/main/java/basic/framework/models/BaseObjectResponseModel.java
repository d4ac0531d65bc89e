/*
 * Response base holding an error message, exposed only through a getter.
 */
package basic.framework.models;

public class BaseObjectResponseModel {
  private String errorMessage;
  
  public String getErrorMessage() {
    return errorMessage;
  }
}
