/*
 * Merchant certification screen with three image slots: business license, health permit and
 * storefront photo. Each slot starts from a URL passed in the intent, and a slot is only shown
 * when its URL is not empty. Tapping a slot records it in imageType and asks for camera and
 * storage permission. When both are granted, a popup offers the gallery or the camera, and either
 * result goes through a crop step. The cropped image is then decoded, compressed to JPEG and
 * uploaded, and the returned URL fills the slot that was chosen. Commit sends all three URLs and
 * posts RefreshUserInfoEvent on success.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.event.RefreshUserInfoEvent;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.util.ImageFileUtil;
import com.valrerel.haoniucookingoil.util.BitmapUtil;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.view.SelectPopupWindow;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.model.PopBean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RenzhengActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.businesslicense_img)
    ImageView businesslicenseImg;
    @BindView(R.id.healthpermit_img)
    ImageView healthpermitImg;
    @BindView(R.id.business_shop_img)
    ImageView businessShopImg;

    private Intent intent;

    //营业执照地址
    private String businessLicenseUrl = "";
    //卫生证地址
    private String healthPermitUrl = "";
    //商户门头照片地址
    private String businessImgUrl = "";

    /**
     * Built once in initPopup and reused for every slot. Only the permission callback shows it.
     */
    private SelectPopupWindow photoPopup;
    /**
     * Holds two items: id 1 for the gallery and id 2 for the camera. The popup reads them by
     * position.
     */
    private List<Visitable> popItems = new ArrayList<>();
    private View.OnClickListener popupClickListener;

    /**
     * These request codes tell onActivityResult which of the three launched activities has
     * returned.
     */
    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP = 102;
    /**
     * Holds the camera output path before capture, or the resolved file path after a gallery pick.
     * REQUEST_CAPTURE reads it back.
     */
    private String imagePath;
    //裁剪后图片Uri
    private Uri cameraUri;
    /**
     * Static, so it is shared by every instance of the activity and outlives any single one. It is
     * set just before each upload.
     */
    private static Bitmap selectedBitmap;

    /**
     * Built in onActivityResult just before uploadImage, which reads it.
     */
    private MultipartBody uploadBody;
    //证件类型 1:营业执照 2:卫生证 3:商户门头照片
    private int imageType;

    /**
     * Sets up the image-source popup. Both items share one listener, and the popup restores the
     * window's alpha when it closes.
     */
    private void initPopup() {
        PopBean bean = new PopBean();
        bean.setId(1);
        bean.setItemName("相册获取");
        PopBean bean1 = new PopBean();
        bean1.setId(2);
        bean1.setItemName("相机拍照");

        popItems.add(bean);
        popItems.add(bean1);

        popupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the view's tag as an index into popItems. The item's id, not its position,
                // decides which source is used.
                int position = (Integer) view.getTag();
                PopBean bean = (PopBean) popItems.get(position);
                switch (view.getId()) {
                    case R.id.root_view:
                        // Id 1 opens the gallery; any other id opens the camera. The camera path
                        // is stored in imagePath first so the capture result can locate the file.
                        if (bean.getId() == 1) {
                            pickFromGallery();
                        } else {
                            imagePath = ImageFileUtil.createImagePath();
                            launchCamera(imagePath);
                        }
                        // Dismissing triggers the dismiss listener below, which undoes the 0.4
                        // dimming applied before the popup was shown.
                        photoPopup.dismiss();
                        break;
                }
            }
        };

        VisitableAdapter adapter = new VisitableAdapter(popItems, this);
        adapter.setOnItemClickListener(popupClickListener);

        photoPopup = new SelectPopupWindow(this, adapter, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Starts the camera app and has it write the full image to filePath, not return a thumbnail.
     * From Android 7.0 on, a file Uri passed to another app is rejected, so a FileProvider content
     * Uri is used instead. Its authority, package name plus ".fileprovider", must match a provider
     * declared for the app, or getUriForFile throws.
     */
    private void launchCamera(String filePath) {
        File imageFile = new File(filePath);
        Uri uri;
        //7.0及以上文件提供者
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);

        } else {

            uri = Uri.fromFile(imageFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void initViews() {
        mTvToolbarTitle.setText("商户认证");

        // The three extras are the starting slot URLs. An empty string leaves that slot's image
        // unloaded, and Commit then requires an upload for it.
        businessLicenseUrl = getIntent().getStringExtra("businessLicenseUrl");
        healthPermitUrl = getIntent().getStringExtra("healthPermitUrl");
        businessImgUrl = getIntent().getStringExtra("businessImg");

        if(!businessLicenseUrl.equals("")) {
            com.bumptech.glide.Glide.with(context).load(businessLicenseUrl).into(businesslicenseImg);
        }
        if(!healthPermitUrl.equals("")) {
            com.bumptech.glide.Glide.with(context).load(healthPermitUrl).into(healthpermitImg);
        }
        if(!businessImgUrl.equals("")) {
            com.bumptech.glide.Glide.with(context).load(businessImgUrl).into(businessShopImg);
        }
        // The popup has to exist before any slot tap, because the permission callback shows it.
        initPopup();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzheng;
    }

    @OnClick({R.id.businesslicense_img, R.id.healthpermit_img, R.id.business_shop_img, R.id.commit_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.businesslicense_img:
                // imageType is set before the permission request because the rest of the flow
                // reads it only when the upload starts. Request code 1 is the one
                // onRequestPermissionsResult checks.
                imageType = 1;
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                break;
            case R.id.healthpermit_img:
                imageType = 2;
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                break;
            case R.id.business_shop_img:
                imageType = 3;
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                break;
            case R.id.commit_btn:
                // A slot counts as filled only through a non-empty URL, from the intent or from a
                // successful upload. The first empty slot stops the submit with its own message.
                if(businessLicenseUrl.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请上传营业执照");
                    return;
                }
                if(healthPermitUrl.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请上传卫生许可证");
                    return;
                }
                if(businessImgUrl.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请上传商户门头照片");
                    return;
                }
                submitCertificate();
                break;
        }
    }

    /**
     * Sends the three stored URLs, not the images. The images were already uploaded one at a time
     * by uploadImage.
     */
    private void submitCertificate() {
        ApiClient.getApiService().setBusinessLicense(businessLicenseUrl, healthPermitUrl, businessImgUrl).enqueue(
                new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JsonUtil.parse(response.body(), "setBusinessLicense");
                        // Success here is code 200. A RefreshUserInfoEvent is posted before
                        // finishing so subscribers can react.
                        if(response.body().getCode() == 200) {
                            ToastUtil.showCenteredMessage(RenzhengActivity.this.context, "提交成功");
                            EventBus.getDefault().post(new RefreshUserInfoEvent());
                            finish();
                        }else{
                            ToastUtil.showCenteredToast(RenzhengActivity.this.context, response.body().getMessage());
                        }
                    }
                });
    }

    private void uploadImage() {
        // The slot and bitmap of this upload, kept for its reply.
        final int slot = imageType;
        final Bitmap bitmap = selectedBitmap;
        // The body sent is whatever uploadBody held when this was called, since it is built just
        // before the call.
        ApiClient.getApiService().uploadImage(uploadBody).enqueue(
                new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        // On code 200 the new address is read from data.fileUrl. The bitmap is
                        // only set on the slot after the server accepts it, so a failed upload
                        // leaves the old image and URL in place.
                        JSONObject jsonObject = JsonUtil.parse(response.body(), "uploadImg");
                        if(response.body().getCode() == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The slot is the one picked when the upload started, even if the
                            // user has started another pick since.
                            if(slot == 1) {
                                businessLicenseUrl = data.getString("fileUrl");
                                businesslicenseImg.setImageBitmap(bitmap);
                            }
                            if(slot == 2) {
                                healthPermitUrl = data.getString("fileUrl");
                                healthpermitImg.setImageBitmap(bitmap);
                            }
                            if(slot == 3) {
                                businessImgUrl = data.getString("fileUrl");
                                businessShopImg.setImageBitmap(bitmap);
                            }
                        }else{
                            ToastUtil.showCenteredToast(RenzhengActivity.this.context, response.body().getMessage());
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission must be granted. One denial shows a toast and stops before the popup
        // appears. An empty result array takes the generic error branch.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showCenteredMessage(this, "您拒绝了相机权限");
                        return;
                    }
                }
                // The window is dimmed to 0.4 while the popup is up, and the popup's dismiss
                // listener sets it back to 1.0.
                setWindowAlpha(0.4f);
                photoPopup.showAtLocation(mTvToolbarTitle, Gravity.BOTTOM, 0, 0);
            } else {
                ToastUtil.showCenteredMessage(this, "发生未知错误");
            }
        }
    }

    /**
     * 调节窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window by writing its layout attributes back.
        // Editing lp without setAttributes would have no effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 调用系统相册
     */
    public void pickFromGallery() {
        // Lets the user choose one image from shared external storage. The result comes back under
        // REQUEST_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK, such as a cancel, is dropped without a message, and
        // the slot keeps its current state.
        if (resultCode == RESULT_OK) {
            File captureImageFile;
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    // imagePath here is the one set before launchCamera. The crop output goes to a
                    // new file, and cameraUri records that file because the crop result is read
                    // from it.
                    File imageFile = new File(imagePath);
                    captureImageFile = new File(ImageFileUtil.createImagePath());
                    cameraUri = Uri.fromFile(captureImageFile);
                    ImageFileUtil.cropImage(this, imageFile, captureImageFile, REQUEST_CROP);
                    break;
                case REQUEST_PICK:
                    if(data != null) {
                        // The content Uri of the picked image is turned into a file path. A null
                        // path means the file cannot be found, so the crop is skipped and a toast
                        // is shown.
                        imagePath = ImageFileUtil.queryImagePath(this, data.getData());
                        if (imagePath == null) {
                            ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                            break;
                        }
                        File pickedFile = new File(imagePath);
                        File cropFile = new File(ImageFileUtil.createImagePath());
                        cameraUri = Uri.fromFile(cropFile);
                        ImageFileUtil.cropImage(this,
                                pickedFile, cropFile, REQUEST_CROP);
                    }
                    break;
                case REQUEST_CROP:
                    // The crop app writes to cameraUri and may return no data.
                    if(data != null || cameraUri != null) {
                        if (cameraUri != null) {
                            // The cropped image is read back from cameraUri, not from the returned
                            // data, and stored in selectedBitmap so that uploadImage can show it.
                            selectedBitmap = BitmapUtil.decodeUri(cameraUri);
                            //压缩文件
                            String jpgPath = ImageFileUtil.compressToFile(selectedBitmap, 80);
                            //构建文件上传表单
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            // The form part is named "imgFile", uses the compressed file's path as
                            // its filename, and is sent with the image/jpeg type.
                            builder.addFormDataPart("imgFile", jpgPath,
                                    RequestBody.create(MediaType.parse("image/jpeg"), new File(jpgPath)));
                            uploadBody = builder.build();
                            // uploadImage captures imageType and selectedBitmap as it starts, so
                            // the reply fills the slot that was current at this point.
                            uploadImage();
                        }
                    }else{
                        // A crop result without data or output Uri is reported as an image that
                        // may have been moved or deleted.
                        ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                    }
                    break;
            }
        }
    }
}
