/*
 * Lets the user attach before-wash or after-wash photos to a shop self-cleaning record and submit
 * them. The launching intent's washId decides the mode: null shows the before-wash grid and
 * creates a new record, otherwise the after-wash grid is shown and that record is updated. Tapping
 * a grid's trailing placeholder opens a popup to pick from the gallery, which is then cropped, or
 * to take a photo after a permission request. Each chosen image is written to a file and uploaded
 * as multipart; on success its thumbnail joins the grid and the returned fileUrl joins the
 * matching URL list. Commit joins those URLs with commas, posts them, and finishes with RESULT_OK.
 */
package com.valrerel.haoniucookingoil.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemImg;
import com.valrerel.haoniucookingoil.model.PopBean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.BitmapUtil;
import com.valrerel.haoniucookingoil.util.DialogUtil;
import com.valrerel.haoniucookingoil.util.ImageFileUtil;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.SelectPopupWindow;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddSelfCleanActivity extends BaseActivity {
    /**
     * Request codes for the camera, gallery and crop activities; onActivityResult switches on
     * these three values.
     */
    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP = 102;
    /**
     * Bitmap of the image being uploaded; it is set before uploadImage() and read in that call's
     * success callback to show the thumbnail.
     */
    private static Bitmap cachedBitmap;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.ll_before_wash)
    LinearLayout llBeforeWash;
    @BindView(R.id.ll_after_wash)
    LinearLayout llAfterWash;
    Intent launchIntent;
    /**
     * Grid contents: the uploaded images followed by one trailing placeholder ItemImg that acts as
     * the add button.
     */
    private List<Visitable> beforeImages = new ArrayList<>();
    private List<Visitable> afterImages = new ArrayList<>();
    private VisitableAdapter beforeAdapter;
    private VisitableAdapter afterAdapter;
    private GridLayoutManager gridManager;
    private String extra;
    private String imagePath;
    private List<Visitable> popItems = new ArrayList<>();
    /**
     * Grid that the next upload belongs to; it is set when a grid opens the popup and read when
     * the upload succeeds.
     */
    private boolean uploadingBefore;
    /**
     * Comma-joined upload URLs, built at commit time and sent by submitWash().
     */
    private String beforeImageIds;
    private String afterImageIds;
    private String washId;

    /**
     * Starts the screen for a result with request code 1; a null washId opens it in new-record
     * mode.
     */
    public static void start(Activity activity, String extra, String washId) {
        Intent intent = new Intent(activity, AddSelfCleanActivity.class);
        intent.putExtra("extra", extra);
        intent.putExtra("washId", washId);

        activity.startActivityForResult(intent, 1);
    }

    /**
     * Chooses the endpoint from washId: a new record sends extra with the before-wash URLs, an
     * update sends extra, washId and the after-wash URLs. On code 200 the screen returns RESULT_OK
     * with an empty Intent and closes; any other code shows the server message and the screen
     * stays open.
     */
    private void submitWash() {
        Call<ResultDto> call;
        if (washId == null) {
            //新增
            call = ApiClient.getApiService().pushShopWashBefore(extra, beforeImageIds);
        } else {
            //更新
            call = ApiClient.getApiService().pushShopWashResult(extra, washId, afterImageIds);
        }

        call.enqueue(new ResultCallback<ResultDto>(context, null) {


            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "pushShopWash");

                if (response.body().getCode() == 200) {
                    ToastUtil.showCenteredMessage(context, "提交成功");
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());

                }
            }
        });
    }

    private void setupViews() {
        mTvToolbarTitle.setText("自清洗提交");
        extra = this.getIntent().getStringExtra("extra");
        washId = this.getIntent().getStringExtra("washId");
        // Only the grid for the current mode is visible, but both grids are still set up below.
        if (washId == null) {
            llBeforeWash.setVisibility(View.VISIBLE);
            llAfterWash.setVisibility(View.GONE);
        } else {
            llBeforeWash.setVisibility(View.GONE);
            llAfterWash.setVisibility(View.VISIBLE);
        }

        beforeAdapter = new VisitableAdapter(beforeImages, context);
        // Both grids use three columns.
        gridManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridManager);
        recyclerView.setAdapter(beforeAdapter);

        afterAdapter = new VisitableAdapter(afterImages, context);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 3);
        recyclerView1.setLayoutManager(gridLayoutManager1);
        recyclerView1.setAdapter(afterAdapter);


        // The popup has to exist before any grid click can call popupWindow.showAtLocation.
        initPopup();

        // the same placeholder item is shared by both lists
        ItemImg placeholder = new ItemImg();
        beforeImages.add(placeholder);
        afterImages.add(placeholder);

        beforeAdapter.notifyDataSetChanged();
        afterAdapter.notifyDataSetChanged();

        beforeAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                switch (viewId) {
                    case R.id.add_btn:
                        // The adapter puts the item position in the view tag; only the last
                        // position, the placeholder, opens the picker, so tapping an uploaded
                        // image does nothing.
                        int tag = (int) v.getTag();

                        if (tag == (beforeImages.size() - 1)) {
                            //最后一个
                            setWindowAlpha(0.4f);
                            // Set before the popup shows so the eventual upload lands in this
                            // grid; the window stays dimmed to 0.4 alpha until the popup's dismiss
                            // listener restores it.
                            uploadingBefore = true;
                            popupWindow.showAtLocation(mTvToolbarTitle, Gravity.BOTTOM, 0, 0);
                        }

                        break;

                    case R.id.delete_btn:
                        int position = (int) v.getTag();
                        // position is an int, so this removes by index, not by object; the URL at
                        // the same index goes with its image.
                        beforeImages.remove(position);
                        beforeImageUrls.remove(position);
                        beforeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        afterAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                switch (viewId) {
                    case R.id.add_btn:
                        int tag = (int) v.getTag();

                        if (tag == (afterImages.size() - 1)) {
                            //最后一个
                            setWindowAlpha(0.4f);
                            uploadingBefore = false;
                            popupWindow.showAtLocation(mTvToolbarTitle, Gravity.BOTTOM, 0, 0);
                        }

                        break;

                    case R.id.delete_btn:
                        int position = (int) v.getTag();
                        afterImages.remove(position);
                        afterImageUrls.remove(position);
                        afterAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    /**
     * Server fileUrls of uploaded images, in the same order as the images ahead of the placeholder
     * in the matching grid list, so index i in one list pairs with index i in the other.
     */
    List<String> beforeImageUrls = new ArrayList<>();
    List<String> afterImageUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_self_clean;
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    @OnClick(R.id.commit_btn)
    void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.commit_btn:
                // New-record mode requires at least one before-wash URL and update mode at least
                // one after-wash URL; both lists are joined below, but submitWash sends only the
                // one for the current mode.
                int size = beforeImageUrls.size();
                if (washId == null) {
                    if (size == 0) {
                        ToastUtil.showCenteredMessage(context, "请上传清洗前图片");
                        return;
                    }
                } else {
                    if (afterImageUrls.size() == 0) {
                        ToastUtil.showCenteredMessage(context, "请上传清洗后图片");
                        return;
                    }
                }


                StringBuffer sb = new StringBuffer();
                // Joins with commas and no trailing comma: URLs a, b, c give "a,b,c", a single URL
                // gives just that URL, and an empty list gives an empty string.
                for (int i = 0; i < size; i++) {

                    if (i != (size - 1)) {
                        //不是最后一个
                        sb.append(beforeImageUrls.get(i)).append(",");
                    } else {
                        sb.append(beforeImageUrls.get(i));
                    }
                }

                beforeImageIds = sb.toString();


                StringBuffer sb2 = new StringBuffer();
                for (int i = 0; i < afterImageUrls.size(); i++) {

                    if (i != (afterImageUrls.size() - 1)) {
                        //不是最后一个
                        sb2.append(afterImageUrls.get(i)).append(",");
                    } else {
                        sb2.append(afterImageUrls.get(i));
                    }
                }

                afterImageIds = sb2.toString();

                submitWash();
                break;
        }
    }

    private SelectPopupWindow popupWindow;
    private View.OnClickListener popupClickListener;

    /**
     * Builds two picker rows, id 1 for the gallery and id 2 for the camera; the click handler
     * reads the row position from the view tag and the row id from the PopBean at that position.
     */
    private void initPopup() {
        PopBean albumItem = new PopBean();
        albumItem.setId(1);
        albumItem.setItemName("相册获取");
        PopBean cameraItem = new PopBean();
        cameraItem.setId(2);
        cameraItem.setItemName("相机拍照");
        popItems.add(albumItem);
        popItems.add(cameraItem);

        popupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                PopBean item = (PopBean) popItems.get(position);
                int id = v.getId();
                switch (id) {
                    case R.id.root_view:

                        if (item.getId() == 1) {
                            openGallery();

                        } else {
                            // The camera is not opened here; onRequestPermissionsResult starts it
                            // for request code 1 once both the camera and storage permissions are
                            // granted.
                            ActivityCompat.requestPermissions(AddSelfCleanActivity.this, new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }

                        // Dismissing fires the dismiss listener below, which restores full window
                        // alpha.
                        popupWindow.dismiss();

                        break;
                }
            }
        };

        VisitableAdapter visitableAdapter = new VisitableAdapter(popItems, this);
        visitableAdapter.setOnItemClickListener(popupClickListener);
        // Width -1 equals MATCH_PARENT, so the popup spans the window width while its height wraps
        // the rows.
        popupWindow = new SelectPopupWindow(this, visitableAdapter, -1, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });

    }


    /**
     * Dims or restores the whole activity window by rewriting its attributes' alpha: 0.4 while the
     * picker shows, 1.0 after it closes.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public void openGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_PICK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every requested permission must be granted, and a single denial shows a toast and stops.
        // On success a fresh path is stored in imagePath, which the capture branch of
        // onActivityResult decodes later. An empty grant array, which Android reports when the
        // request is interrupted, gets a generic error toast.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int i : grantResults) {
                        if (i != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showCenteredMessage(AddSelfCleanActivity.this, "您拒绝了相机权限");
                            return;//有一个没授权，就不能继续走了
                        }
                    }

                    //选择了同意，那么开启相机,
                    imagePath = ImageFileUtil.createImagePath();//image save path
                    openCamera(imagePath);//start activity for result in it
                } else {
                    ToastUtil.showCenteredMessage(AddSelfCleanActivity.this, "发生未知错误");
                }

                break;
        }

    }

    private Uri outputUri;

    private void openCamera(String outputFilePathName) {
        File file = new File(outputFilePathName);
        Uri origin;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            origin = FileProvider.getUriForFile(AddSelfCleanActivity.this, getPackageName() + ".fileprovider", file);
        } else {
            origin = Uri.fromFile(file);

        }

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, origin);
        startActivityForResult(captureIntent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled camera, gallery or crop leaves both
        // grids unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    File file = new File(imagePath);
                    outputUri = Uri.fromFile(new File(ImageFileUtil.createImagePath()));

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 1 decodes the photo at full resolution before it is written out
                    // and uploaded.
                    options.inSampleSize = 1;
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                    compressAndUpload(bitmap);
                    break;

                case REQUEST_PICK:
                    if (data != null) {
                        Uri uri = data.getData();
                        // A gallery pick is resolved to a file path, which can be null; the crop
                        // writes to a new path that is remembered in outputUri for the
                        // REQUEST_CROP branch.
                        imagePath = ImageFileUtil.queryImagePath(this, uri);
                        if (imagePath == null) {
                            ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                            break;
                        }

                        File imageFile = new File(imagePath);
                        File outputImageFile = new File(ImageFileUtil.createImagePath());
                        outputUri = Uri.fromFile(outputImageFile);
                        ImageFileUtil.cropImage(this, imageFile, outputImageFile, REQUEST_CROP);
                    }

                    break;

                case REQUEST_CROP:
                    // A crop result with no Intent and no output Uri is treated as a failure
                    // and nothing is uploaded.
                    if (data == null && outputUri == null) {
                        ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                        return;
                    }

                    //压缩图片
                    if (outputUri != null) {
                        // The cropped file is read back from outputUri and kept in cachedBitmap
                        // for the thumbnail. It is written out again through compressToFile and
                        // sent as the multipart part "imgFile" with type image/jpeg, using the
                        // file path as the part's file name.
                        cachedBitmap = BitmapUtil.decodeUri(outputUri);
                        //得到地址之后，开始上传
                        String compressImgPath = ImageFileUtil.compressToFile(cachedBitmap, 80);
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                        builder.addFormDataPart("imgFile", compressImgPath,
                                RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImgPath)));

                        requestBody = builder.build();
                        uploadImage();
                    }

                    break;
            }
        }
    }


    private MultipartBody requestBody;

    /**
     * Shows a loading dialog and posts requestBody, which must already be built. On code 200 the
     * fileUrl is read from the response's data object and the cached bitmap becomes a new grid
     * item just before the placeholder. For example, [img1, placeholder] becomes [img1, img2,
     * placeholder] and the URL list gains the new URL as its second entry. A non-200 code shows
     * the server message; the dialog is dismissed in either case.
     */
    private void uploadImage() {
        DialogUtil.showLoading(this);

        Call<ResultDto> call = ApiClient.getApiService().uploadImage(requestBody);
        call.enqueue(new ResultCallback<ResultDto>(context, null) {

            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject apiObject = JsonUtil.parse(response.body(), "uploadImg");

                if (response.body().getCode() == 200) {
                    JSONObject jsonObject = apiObject.getJSONObject("data");
                    String fileUrl = jsonObject.getString("fileUrl");
                    if (uploadingBefore) {
                        ItemImg uploadedImg = new ItemImg();
                        uploadedImg.setBitmap(cachedBitmap);

                        // With only the placeholder left, clearing and re-adding yields [uploaded,
                        // placeholder], the same shape the other branch produces.
                        if (beforeImages.size() == 1) {
                            beforeImages.clear();
                            beforeImages.add(uploadedImg);
                            beforeImages.add(new ItemImg());
                        } else {
                            beforeImages.remove(beforeImages.size() - 1);
                            beforeImages.add(uploadedImg);
                            beforeImages.add(new ItemImg());
                        }

                        beforeAdapter.notifyDataSetChanged();

                        beforeImageUrls.add(fileUrl);

                    } else {
                        ItemImg uploadedImg = new ItemImg();
                        uploadedImg.setBitmap(cachedBitmap);

                        if (afterImages.size() == 1) {
                            afterImages.clear();
                            afterImages.add(uploadedImg);
                            afterImages.add(new ItemImg());
                        } else {
                            afterImages.remove(afterImages.size() - 1);
                            afterImages.add(uploadedImg);
                            afterImages.add(new ItemImg());
                        }

                        afterAdapter.notifyDataSetChanged();

                        afterImageUrls.add(fileUrl);

                    }


                } else {

                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }

                DialogUtil.dismissLoading();

            }
        });
    }

    /**
     * Camera path: stores the bitmap for the thumbnail, writes it to a file through
     * compressToFile, and uploads that file as the "imgFile" form part.
     */
    private void compressAndUpload(Bitmap bm) {
        cachedBitmap = bm;
        String compressImgPath = ImageFileUtil.compressToFile(bm, 80);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("imgFile", compressImgPath,
                RequestBody.create(MediaType.parse("image/jpeg"), new File(compressImgPath)));

        requestBody = builder.build();
        uploadImage();
    }
}
