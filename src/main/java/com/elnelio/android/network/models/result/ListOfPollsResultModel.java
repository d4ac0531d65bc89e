/*
 * A Serializable holder that keeps a list of ListOfPollModel entries as one object; the setter
 * stores the given list reference directly and the getter returns that same list.
 */
package com.elnelio.android.network.models.result;

import com.elnelio.android.network.models.response.ListOfPollModel;

import java.io.Serializable;
import java.util.List;

public class ListOfPollsResultModel implements Serializable {

    private List<ListOfPollModel> listOfPollModels;

    public List<ListOfPollModel> getListOfPollModels() {
        return listOfPollModels;
    }

    public void setListOfPollModels(List<ListOfPollModel> listOfPollModels) {
        this.listOfPollModels = listOfPollModels;
    }
}
