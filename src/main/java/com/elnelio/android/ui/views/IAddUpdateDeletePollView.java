/*
 * Poll editor view that receives the server result of a create, update or delete call, each
 * through its own method with its own response model. Network failures arrive through the
 * inherited networkError callback.
 */
package com.elnelio.android.ui.views;

import com.elnelio.android.network.models.response.CreatePollResponseModel;
import com.elnelio.android.network.models.response.DeletePollResponseModel;
import com.elnelio.android.network.models.response.UpdatePollResponseModel;

public interface IAddUpdateDeletePollView extends IPollFragmentView {

    void createPollResult(CreatePollResponseModel pollResult);

    void updatePollResult(UpdatePollResponseModel pollResult);

    void deletePollResult(DeletePollResponseModel pollResult);


}
