/*
 * Wraps a ForceUpgradeResponse under the name result. The wrapper has no response tag of its own.
 */
package com.elnelio.android.network.models.response;

public class ForceUpgradeBaseResponseModel implements IResponseModel {

    private ForceUpgradeResponse result ;

    public ForceUpgradeResponse getResult() {
        return result;
    }

    public void setResult(ForceUpgradeResponse result) {
        this.result = result;
    }

    /**
     * Always returns null, because this message carries no response tag.
     */
    @Override
    public String getRsp() {
        return null;
    }
}
