package basic.framework.network;

public interface NetworkConstants {
  // constants for google authentication
  String GOOGLE_OAUTH_TOKEN_URL = "https://www.googleapis.com/oauth2/v4/";

  /**
   * Only the codes this framework names. ErrorModel.isServerError compares with
   * INTERNAL_SERVER_ERROR and SERVICE_UNAVAILABLE, so editing these changes it.
   */
  interface HttpStatusCodes {
    
    //2xx
    int OK = 200;
    int NO_CONTENT = 204;
    
    //4xx
    // request not valid because of missing headers, missing auth, missing params etc...
    int BAD_REQUEST_BY_CLIENT = 400;
   
    int UNAUTHORIZED = 401;
    int FORBIDDEN = 403;
    
    int NOT_FOUND = 404;
    int METHOD_NOT_ALLOWED = 405;
    int GONE = 410;
    
    //5xx
    int INTERNAL_SERVER_ERROR = 500;
    int SERVICE_UNAVAILABLE = 503;
    
    int GATEWAY_TIMEOUT = 504;
    
    // no internet connection, we are stuck in a
    // Wifi-Hotspot login page (an intercepting proxy)
    int CAPTIVE_PORTAL = 511;
  
  }

}
