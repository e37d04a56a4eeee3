package com.l4b.app.attachments.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.latch.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FilePathResolver;
import unnamed.Logger2;
import unnamed.ContextBuilderHolder;
import unnamed.ListCallback;

public final class FileAttachmentActivity extends AppCompatActivity
{
   /**
    * Shared entry point that callers use to build the intent that starts this activity.
    */
   public static final Launcher launcher = new Launcher(null);

   /**
    * onActivityResult matches on this request code to recognise the picker's reply. Any other
    * request code with RESULT_OK is ignored here.
    */
   private static final int REQUEST_FILE = 80;
   public static final String ARG_FILE_PATH = "ARG_FILE_PATH";

   public final void requestStoragePermission() {
      ContextBuilderHolder.Builder builder = ContextBuilderHolder.create(this);
      // The callback that logs a grant is the one that opens the picker. The callback that
      // receives the list of denied permissions closes the activity instead.
      builder.setPermissionListener2(new ListCallback() {
         @Override
         public void onComplete() {
            Logger2.log("Storage permission granted");
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            // Limits the picker to documents already on the device.
            intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("application/*");
            FileAttachmentActivity.this.startActivityForResult(intent, FileAttachmentActivity.REQUEST_FILE);
         }

         @Override
         public void onSuccess(@NotNull List<String> deniedPermissions) {
            Intrinsics.checkParameterIsNotNull(deniedPermissions, "deniedPermissions");
            Logger2.log("Storage permission denied");
            FileAttachmentActivity.this.finish();
         }
      });
      builder.setPermissions2("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
      builder.setRationaleMessage(R.string.permission_rationale_storage);
      builder.setRationaleConfirmText(R.string.ok);
      builder.build();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      if (resultCode == RESULT_OK) {
         if (requestCode == REQUEST_FILE) {
            Bundle bundle = new Bundle();
            Intent resultIntent = new Intent();
            Context context = this;
            Uri uri;
            // The picker may return no data. A null Uri is then passed on to
            // FilePathResolver.getPath unchanged.
            if (data != null) {
               uri = data.getData();
            } else {
               uri = null;
            }

            String filePath = FilePathResolver.getPath(context, uri);
            bundle.putString(ARG_FILE_PATH, filePath);
            resultIntent.putExtras(bundle);
            // -1 is RESULT_OK. The caller reads the path from the ARG_FILE_PATH extra.
            this.setResult(-1, resultIntent);
            this.finish();
         }
      } else if (resultCode == RESULT_CANCELED) {
         this.finish();
      }

      // The superclass is called for every result, including ones this method does not handle.
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.requestStoragePermission();
   }

   public static final class Launcher {
      public Launcher() {}

      /**
       * This constructor only delegates to the no-argument one. The static field passes null to
       * it.
       */
      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      @NotNull
      public final Intent createIntent(@NotNull Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         return new Intent(context, FileAttachmentActivity.class);
      }
   }
}
