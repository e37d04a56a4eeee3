/*
 * Fragment for entering a group's name, description and cover image. Tapping the avatar area
 * requests storage permissions and, once they are granted, opens a cropping screen. The cropped
 * image comes back through onActivityResult, where it is shown in the avatar view and kept as
 * croppedImageUri. createRoomFromInputs later combines the text fields and that URI into a
 * RoomInfo, and when the arguments carry ARG_ROOM_ID the fields are prefilled from that room.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixvobex.messenger.sdk.main.FMRoomService;
import com.latch.app.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;

import org.koin.java.KoinJavaComponent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;

public class GroupInfoEditFragment extends Fragment {

    public FragmentGroupInfoEditBinding binding;
    public View rootView;
    /**
     * Null until a crop result arrives; createRoomFromInputs passes it on as it is, so a RoomInfo
     * may carry no image.
     */
    public Uri croppedImageUri;


    /**
     * Koin lazy; the palette is resolved when onCreateView first reads it.
     */
    public Lazy<ThemeColorPalette> colorPaletteLazy = KoinJavaComponent.inject(ThemeColorPalette.class);

    public static GroupInfoEditFragment newInstance() {
        return new GroupInfoEditFragment();
    }

    /**
     * Requires the view to exist, because rootView is assigned in onCreateView. Returns null and
     * shows an inline error when the name is empty, while the description may be empty. Example:
     * name "Team", no description and no crop gives RoomInfo("Team", "", null).
     */
    public RoomInfo createRoomFromInputs() {
        EditText editTextGroupName = rootView.findViewById(R.id.editTextGroupName);
        EditText editTextGroupDesc = rootView.findViewById(R.id.editTextGroupDescription);

        if (editTextGroupName.getText().length() < 1) {
            editTextGroupName.setError(getString(R.string.field_validation_required));
            return null;
        }

        String name = editTextGroupName.getText().toString();
        String desc = editTextGroupDesc.getText().toString();

        RoomInfo roomRequest = new RoomInfo(name, desc, croppedImageUri);
        return roomRequest;
    }


    public final void pickCoverImage() {
        Logger2.debug("Checking camera and storage permissions");

        ContextBuilderHolder.create(requireActivity())
                .setPermissionListener2(new ListCallback() {
                    @Override
                    public void onComplete() {
                        Logger2.debug("Permission granted");

                        CropImage.ActivityBuilder builder = CropImage.activity();
                        // Guidelines are shown while cropping, and the crop frame keeps a fixed
                        // aspect ratio.
                        builder.setGuidelines(CropImageView.Guidelines.ON);
                        builder.setFixAspectRatio(true);
                        builder.start(requireActivity());
                    }

                    @Override
                    public void onSuccess(List<String> deniedPermission) {
                        Logger2.debug("Permission denied");
                    }

                })
                .setPermissions2(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only a successful crop result is handled, but every result is still passed to the
        // superclass afterwards.
        if (resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult resultUri = CropImage.getActivityResult(result);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.group_cover_placeholder);
            Glide.with(this).load(resultUri.getUri()).apply(requestOptions).into((ImageView) rootView.findViewById(R.id.iv_profile_picture));

            // Stored after the preview load starts; this is the URI that createRoomFromInputs will
            // use.
            croppedImageUri = resultUri.getUri();
        }

        super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this fragment as contributing items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_info_edit, container, false);
        binding.setPalette(colorPaletteLazy.getValue());
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView.findViewById(R.id.ryt_avatar_selector).setOnClickListener(v -> pickCoverImage());

        if (getArguments() != null && getArguments().containsKey("ARG_ROOM_ID")) {
            EditText editTextGroupName = rootView.findViewById(R.id.editTextGroupName);
            EditText editTextGroupDesc = rootView.findViewById(R.id.editTextGroupDescription);
            String roomId = getArguments().getString("ARG_ROOM_ID");

            // When the callback runs, it writes the room's title and description into the fields
            // and replaces any text already typed.
            FMRoomService.Companion.getShared().getRoom(roomId, room -> {
                editTextGroupName.setText(room.getTitle());
                editTextGroupDesc.setText(room.getDescription());
            });
        }
    }
}
