package basic.framework.models;

// marker interface to be used for parsing error responses from the server
// to be used together with RxErrorProcessor
public interface BaseObjectErrorResponseModel {

}
