/*
 * Forwards each observed Resource into the view model's active-user LiveData; the Object overload
 * casts and delegates to the typed one.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ActiveUserForwarder implements Observer {
   public final GroupDetailViewModel viewModel;

   public final void onChanged(Resource data) {
      this.viewModel.getActiveUserView().postValue(data);
   }

   public ActiveUserForwarder(GroupDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onChanged(Object data) {
      this.onChanged((Resource)data);
   }
}
