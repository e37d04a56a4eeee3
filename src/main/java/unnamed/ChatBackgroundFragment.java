/*
 * Screen for choosing the chat background. onCreateView inflates a data-bound layout, passes it
 * the theme palette and then calls setupClickListeners, which needs the binding to be stored
 * first. The three handlers either open the default backgrounds screen, launch the system image
 * picker with requestCode, or save a reset value and show a toast.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.l4b.app.settings.DefaultChatBackgroundsActivity;
import com.latch.app.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A simple {@link Fragment} subclass.
 */
public final class ChatBackgroundFragment extends Fragment {

    public HashMap _$_findViewCache;
    /**
     * Set in onCreateView; setupClickListeners depends on it being non-null.
     */
    public FragmentChatBackgroundNewBinding binding;
    /**
     * The Koin root scope is looked up when the fragment is constructed, but the palette itself is
     * resolved only on the first getColorPalette call.
     */
    public final Lazy colorPalette$delegate = LazyKt.lazy(new ColorPaletteProvider(org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this).getScopeRegistry().getRootScope(), null, null));
    /**
     * Request code handed to startActivityForResult when the image picker is launched.
     */
    public final int requestCode = 3;

    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPalette$delegate;
        return (ThemeColorPalette) lazy.getValue();
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    /**
     * Precondition: onCreateView has stored the binding. If it is null, the method reaches throw
     * null, which raises a NullPointerException before any listener is set.
     */
    public final void setupClickListeners() {
        FragmentChatBackgroundNewBinding fragmentChatBackgroundNewBinding = this.binding;
        if (fragmentChatBackgroundNewBinding != null) {
            fragmentChatBackgroundNewBinding.setOnBackgroundsClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(ChatBackgroundFragment.this.getActivity(), DefaultChatBackgroundsActivity.class);
                    ChatBackgroundFragment.this.startActivity(intent);
                }
            });
            FragmentChatBackgroundNewBinding fragmentChatBackgroundNewBinding2 = this.binding;
            if (fragmentChatBackgroundNewBinding2 != null) {
                fragmentChatBackgroundNewBinding2.setOnPickImageClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // ACTION_PICK on the external images collection, limited to image MIME
                        // types, lets the user choose a picture from the device gallery.
                        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        FragmentActivity activity = ChatBackgroundFragment.this.getActivity();
                        // startActivityForResult is called on the host activity, so the picked
                        // image comes back to that activity's onActivityResult with request code
                        // 3, not to this fragment.
                        activity.startActivityForResult(intent, ChatBackgroundFragment.this.getRequestCode());
                    }
                });
                FragmentChatBackgroundNewBinding fragmentChatBackgroundNewBinding3 = this.binding;
                if (fragmentChatBackgroundNewBinding3 != null) {
                    fragmentChatBackgroundNewBinding3.setOnResetClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // requireActivity throws IllegalStateException if the fragment is no
                            // longer attached when the click arrives. The value -1 is saved as the
                            // chat background.
                            SharedPreferencesManager.saveChatBackground(ChatBackgroundFragment.this.requireActivity(), -1);
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(ChatBackgroundFragment.this.requireActivity(), "Chat background changed", 0).show();
                        }
                    });
                    return;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_chat_background_new, viewGroup, false);
        this.binding = (FragmentChatBackgroundNewBinding) inflated;
        FragmentChatBackgroundNewBinding fragmentChatBackgroundNewBinding = this.binding;
        if (fragmentChatBackgroundNewBinding != null) {
            // getColorPalette triggers the lazy Koin lookup on its first call, which happens here.
            fragmentChatBackgroundNewBinding.setColorPalette(getColorPalette());
            setupClickListeners();
            ViewDataBinding viewDataBinding = this.binding;
            if (viewDataBinding != null) {
                return viewDataBinding.getRoot();
            }
            throw null;
        }
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and empties the view cache so that it keeps no views from
        // the destroyed layout.
        clearViewCache();
    }
}
