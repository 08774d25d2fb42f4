/*
 * Shows the signed-in member's mobile, nickname and avatar, and lets the user change the nickname,
 * replace the avatar or start a password change. initViews builds the image-source popup and then
 * fetches the profile with getMember. An avatar change runs in a fixed order: permission request,
 * popup choice of gallery or camera, a crop step, local compression, a multipart uploadImage call,
 * and finally setMemberInfo type 1 with the returned fileUrl. A nickname edit goes straight to
 * setMemberInfo type 2. Each accepted change is stored under the sp_user_info keys through
 * SpUtils, and a RefreshUserInfoEvent is posted.
 */
package com.valrerel.haoniucookingoil.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.event.RefreshUserInfoEvent;
import com.valrerel.haoniucookingoil.model.PopBean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.BitmapUtil;
import com.valrerel.haoniucookingoil.util.DialogUtil;
import com.valrerel.haoniucookingoil.util.ImageFileUtil;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.SpUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.CircleImageView;
import com.valrerel.haoniucookingoil.view.ClearEditText;
import com.valrerel.haoniucookingoil.view.SelectPopupWindow;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyinfoActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.mobile)
    TextView mobile;

    /**
     * Built in initViews and handed to the confirm dialog, so it runs only after the user confirms
     * the password prompt.
     */
    DialogInterface.OnClickListener changePwdListener;
    Intent changePwdIntent;

    /**
     * Local path of the image being worked on: either the camera's output target or the gallery
     * image resolved from its content URI. onActivityResult reads it back to feed the cropper.
     */
    private String photoPath;
    private SelectPopupWindow popupWindow;
    private View.OnClickListener popupClickListener;
    /**
     * Backs the popup list. The click listener indexes it with the row's position tag, so index 0
     * is the gallery entry (id 1) and index 1 is the camera entry (id 2).
     */
    private List<Visitable> popItems = new ArrayList<>();

    /**
     * Request codes that onActivityResult switches on; the capture and pick results both go on to
     * a crop request.
     */
    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP = 102;

    /**
     * Destination of the current crop, set just before the cropper is launched. The REQUEST_CROP
     * branch decodes the image from here, not from the returned intent.
     */
    private Uri cropOutputUri;
    /**
     * Decoded cropped image, held until updateAvatar succeeds and shows it; being static, it is
     * shared by every instance of this activity.
     */
    private static Bitmap avatarBitmap;
    /**
     * Multipart form built in onActivityResult and sent by uploadAvatar.
     */
    private MultipartBody imageBody;
    /**
     * First filled from getMember, then overwritten with the fileUrl from an upload before
     * updateAvatar sends it.
     */
    private String logoUrl;
    /**
     * Nickname currently shown; it pre-fills the edit dialog and is replaced only after the server
     * accepts a change.
     */
    private String nickname = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    /**
     * Sends the new name with setMemberInfo type 2. The field, label, stored copy and event change
     * only on code 200; any other code keeps the old name and shows the server message.
     */
    private void updateNickname(String newNickname) {
        ApiClient.getApiService().setMemberInfo(2, newNickname).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "updateUserinfo");

                if (response.body().getCode() == 200) {
                    nickname = newNickname;
                    username.setText(nickname);
                    ToastUtil.showCenteredToast(context, "修改成功");
                    SpUtils.putString(context, "sp_user_info", "key_user_nick", nickname);
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Last step of the avatar chain: saves logoUrl, already set by uploadAvatar, with type 1. Only
     * on code 200 does headimg show avatarBitmap and the URL get stored.
     */
    private void updateAvatar() {
        ApiClient.getApiService().setMemberInfo(1, logoUrl).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "updateUserinfo");

                if (response.body().getCode() == 200) {
                    headimg.setImageBitmap(avatarBitmap);
                    ToastUtil.showCenteredToast(context, "头像上传成功");
                    SpUtils.putString(context, "sp_user_info", "key_user_logo", logoUrl);
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Fills the mobile, nickname and logo fields from data. Glide loads the avatar only when the
     * logo is neither null nor empty; otherwise headimg keeps its layout image.
     */
    private void loadUserInfo() {
        ApiClient.getApiService().getMember().enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = JsonUtil.parse(response.body(), "getMember");

                if (response.body().getCode() == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    mobile.setText(data.getString("mobile"));
                    nickname = data.getString("realName");
                    username.setText(nickname);
                    logoUrl = data.getString("logo");
                    if (logoUrl != null && !logoUrl.equals("")) {
                        Glide.with(context)
                                .load(logoUrl)
                                .placeholder(R.mipmap.ic_launcher_round)
                                .into(headimg);
                    }
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Tapping the mobile number asks for confirmation, then opens ChangePwdActivity1 with the
     * shown number as phone and flag 1. The popup is built here because onRequestPermissionsResult
     * shows it after an avatar tap.
     */
    @Override
    protected void initViews() {
        mTvToolbarTitle.setText("商户资料");

        changePwdListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                changePwdIntent = new Intent(context, ChangePwdActivity1.class);
                changePwdIntent.putExtra("phone", mobile.getText().toString());
                changePwdIntent.putExtra("flag", 1);
                startActivity(changePwdIntent);
            }
        };
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showConfirmWithCancel(context, changePwdListener, "确定要修改密码?");
            }
        });

        //popupwindow初始化
        initPopupWindow();

        //加载个人信息
        loadUserInfo();
    }

    /**
     * Only clicks whose view id is R.id.root_view act. The entry id, not the position, chooses
     * gallery or camera, and the camera branch stores a fresh path in photoPath before launching.
     * Any dismissal restores window alpha to 1.0, undoing the 0.4 dimming applied when the popup
     * is shown.
     */
    private void initPopupWindow() {
        //新建两个item
        PopBean popBean = new PopBean();
        popBean.setId(1);
        popBean.setItemName("相册获取");

        PopBean popBean2 = new PopBean();
        popBean2.setId(2);
        popBean2.setItemName("相机拍照");

        popItems.add(popBean);
        popItems.add(popBean2);

        //点击事件
        popupClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                PopBean popItem = (PopBean) popItems.get(pos);

                if (v.getId() == R.id.root_view) {
                    if (popItem.getId() == 1) {
                        openGallery();
                    } else {
                        photoPath = ImageFileUtil.createImagePath();
                        openCamera(photoPath);
                    }

                    popupWindow.dismiss();
                }
            }
        };
        VisitableAdapter adapter = new VisitableAdapter(popItems, this);
        adapter.setItemClickListener(popupClickListener);

        popupWindow = new SelectPopupWindow(this, adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * From Android N on, passing a file URI to another app is rejected, so the file goes out
     * through the package's .fileprovider authority; older versions use a plain file URI. The
     * camera writes the photo to that URI, and the capture branch of onActivityResult reads it
     * back from photoPath.
     */
    private void openCamera(String photoPath) {
        Uri mImageUri;

        File outputImage = new File(photoPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("MyinfoActivity", getPackageName());
            mImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outputImage);
        } else {
            mImageUri = Uri.fromFile(outputImage);
        }
        // 调用系统的拍照功能
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * The dialog can't be cancelled by back or an outside tap and opens with the current nickname
     * filled in. Confirm trims the text and ignores blank input, leaving the dialog open;
     * otherwise it sends the update and closes without waiting for the reply. For example, "  Tom
     * " is sent as "Tom" and "   " is ignored.
     */
    private void showNicknameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_nickname, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final Dialog nickDialog = builder.create();
        nickDialog.show();

        View cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        View confirmBtn = dialogView.findViewById(R.id.confirm_btn);

        ClearEditText nicknameView = dialogView.findViewById(R.id.nick_edittext);
        nicknameView.setText(nickname);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nickDialog.dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = nicknameView.getText().toString().trim();
                if (!text.equals("")) {
                    updateNickname(text);
                    nickDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts imageBody. On code 200 it reads data.fileUrl into logoUrl and chains into
     * updateAvatar, so the profile changes only after the file has been stored.
     */
    private void uploadAvatar() {
        ApiClient.getApiService().uploadImage(imageBody).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = JsonUtil.parse(response.body(), "uploadImg");

                if (response.body().getCode() == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    logoUrl = data.getString("fileUrl");
                    updateAvatar();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.4 when the popup opens and 1.0 when it is
     * dismissed.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * Lets the user pick any image from external media; the chosen content URI comes back under
     * REQUEST_PICK.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera, picker or crop leaves the state
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    // Crops the photo the camera wrote at photoPath into a new file, and remembers
                    // that file's URI for the crop result.
                    File inputImage = new File(photoPath);
                    File outputImage = new File(ImageFileUtil.createImagePath());
                    cropOutputUri = Uri.fromFile(outputImage);

                    ImageFileUtil.cropImage(this, inputImage, outputImage, REQUEST_CROP);
                    break;
                case REQUEST_PICK:
                    if (data != null) {
                        // Resolves the picked content URI to a file path; a null path stops the
                        // flow with a toast.
                        photoPath = ImageFileUtil.queryImagePath(this, data.getData());
                        if (photoPath == null) {
                            ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                            break;
                        }

                        // 原图片
                        File originImage = new File(photoPath);
                        // 裁剪后的图片
                        File destImage = new File(ImageFileUtil.createImagePath());
                        cropOutputUri = Uri.fromFile(destImage);
                        // 启动裁剪程序
                        ImageFileUtil.cropImage(this, originImage, destImage, REQUEST_CROP);
                    }
                    break;
                // The crop app writes to cropOutputUri and may return no data, so the error toast
                // appears only when both are missing. With data present but no cropOutputUri,
                // nothing happens.
                case REQUEST_CROP:
                    if (data != null || cropOutputUri != null) {
                        if (cropOutputUri != null) {
                            // 解析剪切后的图像
                            avatarBitmap = BitmapUtil.decodeUri(cropOutputUri);

                            //compress
                            String imgPath = ImageFileUtil.compressToFile(avatarBitmap, 80);
                            File imgFile = new File(imgPath);

                            // The part name "imgFile" is the field name the upload expects. The
                            // full local path is sent as the file name, and the content is
                            // declared as image/jpeg.
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            builder.addFormDataPart("imgFile", imgPath, RequestBody.create(MediaType.parse("image/jpeg"), imgFile));
                            imageBody = builder.build();

                            uploadAvatar();
                        }
                        break;
                    }
                    ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                    break;
            }
        }
    }

    /**
     * The username row opens the nickname dialog. The avatar row asks for camera and storage
     * permissions with request code 1, and the popup opens only from the permission result.
     */
    @OnClick({R.id.headimg_view, R.id.username_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.username_view:
                showNicknameDialog();
                break;
            case R.id.headimg_view:
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showCenteredMessage(this, "您拒绝了相机权限");
                            return;
                        }
                    }
                    setWindowAlpha(0.4f);
                    popupWindow.showAtLocation(headimg, Gravity.BOTTOM, 0, 0);
                } else {
                    ToastUtil.showCenteredMessage(this, "发生未知错误");
                }
                break;
            default:
                break;
        }
    }
}
