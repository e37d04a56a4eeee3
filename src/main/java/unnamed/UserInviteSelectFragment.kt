/*
 * Shows a choice between two invite flows and opens the chosen one in R.id.fragment_container,
 * adding it to the back stack so Back returns here. The layout is data-bound to a shared
 * ProfileViewViewModel and a theme palette taken from Koin, with both click listeners set on the
 * binding in onCreateView. On Up, the toolbar title is reset according to the hosting activity,
 * then the back stack is popped.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.l4b.app.contacts.UserListActivity
import com.l4b.app.profile.ProfileViewActivity
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class UserInviteSelectFragment : Fragment() {

  /**
   * Scoped to the host activity rather than this fragment.
   */
  val viewModel: ProfileViewViewModel by lazy {
    getSharedViewModel<ProfileViewViewModel>()
  }
  private lateinit var binding: UserInviteSelectBinding
  private val colorPalette: ThemeColorPalette by lazy {
    getKoin().get<ThemeColorPalette>()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // Opts in to menu callbacks so the Up item reaches onOptionsItemSelected.
    setHasOptionsMenu(true)
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_invite_select, container, false)
    // Lets bound observable data update the layout while this fragment is active.
    binding.setLifecycleOwner(this@UserInviteSelectFragment)
    binding.setColorPalette(colorPalette)
    // replace plus addToBackStack(null) lets Back restore this screen. If fragmentManager is null,
    // nothing happens.
    binding.setUserInvite2ClickListener(object : View.OnClickListener {

      override fun onClick(v: View?) {
        fragmentManager?.beginTransaction()
          ?.replace(R.id.fragment_container, SingleUserInviteFragment())
          ?.addToBackStack(null)?.commit()
      }
    })

    binding.setUserInviteClickListener(object : View.OnClickListener {

      override fun onClick(v: View?) {
        fragmentManager?.beginTransaction()
          ?.replace(R.id.fragment_container, UserInviteFragment())
          ?.addToBackStack(null)?.commit()
      }
    })

    binding.setViewModel(viewModel)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * On Up, UserListActivity gets contact_select_single and ProfileViewActivity gets
   * profile_settings_workspace, while other hosts keep their title. The pop happens in every case,
   * and the item is reported as handled.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        if (isAdded && requireActivity() is UserListActivity) {
          (requireActivity() as UserListActivity).setToolbarTitle(getString(R.string.contact_select_single))
        } else if (isAdded && requireActivity() is ProfileViewActivity) {
          (activity as ProfileViewActivity).setToolbarTitle(getString(R.string.profile_settings_workspace))
        }
        fragmentManager?.popBackStack()
        return true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }
}
