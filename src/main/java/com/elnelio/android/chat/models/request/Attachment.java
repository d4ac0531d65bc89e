package com.elnelio.android.chat.models.request;

/**
 * One file attached to a chat message: its name, its type ("file" or "image") and, in pushes, the
 * url to fetch it from. Unset values stay null.
 */
public class Attachment {

    private String fileName;
    private String type;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
