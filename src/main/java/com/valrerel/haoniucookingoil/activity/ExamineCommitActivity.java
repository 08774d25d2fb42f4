/*
 * Lets a user attach inspection photos for one device and submit them, and lists the member's
 * earlier submissions below the form. Tapping the trailing add cell opens a popup with two
 * choices. The album path goes pick, then crop, then upload; the camera path goes permission
 * request, then capture, then upload. Both paths meet in prepareImageUpload, which keeps the
 * bitmap and builds a multipart body before uploadImage sends it. Each successful upload puts the
 * bitmap into the grid and its returned URL into uploadedUrls. The commit button joins those URLs
 * for submitExamine, which on success empties the form and reloads page 1 of the list.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.config.MyApplication;
import com.valrerel.haoniucookingoil.model.ItemExamine;
import com.valrerel.haoniucookingoil.model.ItemImg;
import com.valrerel.haoniucookingoil.model.PopBean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.BitmapUtil;
import com.valrerel.haoniucookingoil.util.ImageFileUtil;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.RefreshUtils;
import com.valrerel.haoniucookingoil.util.SpUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.ClearEditText;
import com.valrerel.haoniucookingoil.view.SelectPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Inspection photos for the device given in the "deviceNo" extra: photos (album or camera) are
 * uploaded one at a time, then submitted with a remark (submitExaminingImg). Below the form the
 * member's submissions are listed a page at a time (getExaminingImages).
 */
public class ExamineCommitActivity extends BaseActivity {
    /**
     * onActivityResult switches on these request codes. REQUEST_CROP is handed to the crop helper
     * so that the cropped result returns under it.
     */
    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP = 102;

    /**
     * 检测类型: 商户提交的检测图片
     */
    private static final int EXAMINE_TYPE = 1;
    /**
     * Rows requested per page of getExaminingImages.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.remark)
    ClearEditText remark;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;

    private String deviceNo;

    /**
     * The last entry is always an empty ItemImg that acts as the add button; uploaded images sit
     * before it, in the same order as uploadedUrls.
     */
    private List<Visitable> images = new ArrayList<>();
    private VisitableAdapter imageAdapter;
    /**
     * Package-private list, joined with commas on commit and emptied after a successful submit.
     * While it is empty, commit only shows a prompt.
     */
    List<String> uploadedUrls = new ArrayList<>();

    private List<Visitable> records = new ArrayList<>();
    private VisitableAdapter recordAdapter;
    /**
     * Page of the submission list. Refresh and a successful submit reset it to 1, load-more
     * increments it, and an empty later page steps it back.
     */
    private int page = 1;

    /**
     * The two popup choices, album with id 1 and camera with id 2, built once in initPopupWindow.
     */
    private List<Visitable> popItems = new ArrayList<>();
    private SelectPopupWindow popupWindow;

    /**
     * Path of the camera target file or the picked file. The capture branch of onActivityResult
     * decodes from it, so it must still hold the camera's path when that result returns.
     */
    private String imagePath;
    /**
     * File the crop writes to. It is set before cropping starts and read when REQUEST_CROP
     * returns.
     */
    private Uri outputUri;
    /**
     * Built by prepareImageUpload and sent by uploadImage, so the two must run in that order.
     */
    private MultipartBody requestBody;
    /**
     * The image being uploaded, shown in the grid once the upload succeeds.
     */
    private Bitmap cachedBitmap;

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            loadRecords();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page++;
            loadRecords();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_commit;
    }

    @Override
    protected void initViews() {
        mTvToolbarTitle.setText("检测提交");
        deviceNo = getIntent().getStringExtra("deviceNo");

        imageAdapter = new VisitableAdapter(images, context);
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(imageAdapter);
        // Seeds the add cell; without it the grid would have nothing to tap.
        images.add(new ItemImg());
        imageAdapter.notifyDataSetChanged();
        imageAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.add_btn) {
                    // The view's tag is read as the clicked item's position in images.
                    int position = (Integer) view.getTag();
                    //最后一个item才是加号
                    if (position == images.size() - 1) {
                        // Dims the activity while the popup shows; the dismiss listener set in
                        // initPopupWindow brings it back to 1.
                        setWindowAlpha(0.4f);
                        popupWindow.showAtLocation(mTvToolbarTitle, Gravity.BOTTOM, 0, 0);
                    }
                }
            }
        });
        // Runs after the click listener is set but before any tap can arrive, so popupWindow
        // exists by the time the add cell is clicked.
        initPopupWindow();

        recordAdapter = new VisitableAdapter(records, context);
        recyclerView1.setLayoutManager(new LinearLayoutManager(context));
        recyclerView1.setAdapter(recordAdapter);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        loadRecords();
    }

    private void initPopupWindow() {
        PopBean album = new PopBean();
        album.setId(1);
        album.setItemName("相册获取");
        popItems.add(album);

        PopBean camera = new PopBean();
        camera.setId(2);
        camera.setItemName("相机拍照");
        popItems.add(camera);

        // The popup has its own adapter over popItems; the clicked view's tag is used as the index
        // into that list.
        VisitableAdapter adapter = new VisitableAdapter(popItems, this);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.root_view) {
                    PopBean item = (PopBean) popItems.get((Integer) view.getTag());
                    // id 1 opens the album; the camera needs the camera and storage permissions.
                    if (item.getId() == 1) {
                        pickFromAlbum();
                    } else {
                        // Request code 1 must match the check in onRequestPermissionsResult, which
                        // opens the camera only after this request comes back.
                        ActivityCompat.requestPermissions(ExamineCommitActivity.this, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                    // Dismissed for either choice, which fires the listener that restores window
                    // alpha.
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new SelectPopupWindow(this, adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //弹窗关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole window: 0.4 while the popup is open and 1 after it closes.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * The result returns as REQUEST_PICK, with the chosen image's content Uri in the intent data.
     */
    public void pickFromAlbum() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_PICK);
    }

    /**
     * 开启相机
     */
    private void startCamera(String path) {
        File imgFile = new File(path);
        Uri uri;
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(ExamineCommitActivity.this, getPackageName() + ".fileprovider", imgFile);
        } else {
            uri = Uri.fromFile(imgFile);
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to this file instead of returning a
        // small preview, which is why REQUEST_CAPTURE decodes imagePath.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(captureIntent, REQUEST_CAPTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty results array, which Android delivers when the request is interrupted, is
            // reported as an unknown error.
            if (grantResults.length > 0) {
                // A single denial, of either camera or storage, ends here; the camera opens only
                // when every requested permission is granted.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showCenteredMessage(context, "您拒绝了相机权限");
                        return;
                    }
                }
                // A fresh path for each capture is kept in imagePath so the result handler can
                // decode the same file.
                imagePath = ImageFileUtil.createImagePath();
                startCamera(imagePath);
            } else {
                ToastUtil.showCenteredMessage(context, "发生未知错误");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    // An inSampleSize of 1 decodes the photo at full resolution.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    prepareImageUpload(BitmapFactory.decodeFile(imagePath, options));
                    break;

                case REQUEST_PICK:
                    if (data != null) {
                        // The picked content Uri is resolved to a file path, because the crop
                        // step takes a File.
                        imagePath = ImageFileUtil.queryImagePath(this, data.getData());
                        if (imagePath == null) {
                            ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                            break;
                        }

                        File tempImgFile = new File(ImageFileUtil.createImagePath());
                        // outputUri is set before the crop starts so that the REQUEST_CROP branch
                        // can read the cropped file.
                        outputUri = Uri.fromFile(tempImgFile);
                        //拿到原图后，进行裁剪
                        ImageFileUtil.cropImage(this, new File(imagePath), tempImgFile, REQUEST_CROP);
                    }
                    break;

                case REQUEST_CROP:
                    // The crop app writes to outputUri and may return no data.
                    if (data == null && outputUri == null) {
                        ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                    } else if (outputUri != null) {
                        // Only this branch uploads. It decodes from outputUri, and any intent data
                        // returned by the crop is not read.
                        prepareImageUpload(BitmapUtil.decodeUri(outputUri));
                    }
                    break;
            }
        }
    }

    /**
     * The string returned by compressToFile is used both as the part's file name and as the path
     * of the file sent as the "imgFile" form part with type image/jpeg.
     */
    private void prepareImageUpload(Bitmap bitmap) {
        // The upload callback reads this field when the response arrives and adds that bitmap to
        // the grid.
        cachedBitmap = bitmap;
        String filename = ImageFileUtil.compressToFile(bitmap, 80);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("imgFile", filename, RequestBody.create(MediaType.parse("image/jpeg"), new File(filename)));
        requestBody = builder.build();
        uploadImage();
    }

    private void uploadImage() {
        ApiClient.getApiService().uploadImage(requestBody).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                // The URL is read from the JSONObject that JsonUtil.parse returns, at
                // data.fileUrl.
                JSONObject results = JsonUtil.parse(response.body(), "uploadImg");
                if (response.body().getCode() == 200) {
                    String fileUrl = results.getJSONObject("data").getString("fileUrl");
                    ItemImg itemImg = new ItemImg();
                    itemImg.setBitmap(cachedBitmap);
                    // The new image takes the add button's place and a new add button follows.
                    images.add(images.size() - 1, itemImg);
                    imageAdapter.notifyDataSetChanged();
                    uploadedUrls.add(fileUrl);
                } else {
                    // A rejected upload adds nothing to either list, so grid and URLs stay in
                    // step.
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.commit_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // With nothing uploaded yet, a prompt is shown and no request is sent.
                if (uploadedUrls.size() == 0) {
                    ToastUtil.showCenteredMessage(context, "请上传检测图片");
                    return;
                }
                // Joins the URLs with commas, e.g. [a, b] gives "a,b".
                StringBuilder imgs = new StringBuilder();
                for (String url : uploadedUrls) {
                    if (imgs.length() > 0) {
                        imgs.append(",");
                    }
                    imgs.append(url);
                }
                String remarkText = remark.getText().toString().trim();
                // A blank or whitespace-only remark is sent as the fixed placeholder text rather
                // than as an empty string.
                submitExamine(imgs.toString(), remarkText.equals("") ? "无" : remarkText);
                break;
        }
    }

    private void submitExamine(String examiningImg, String remarkText) {
        // Nickname and phone come from the "sp_user_info" preferences and default to empty strings
        // when unset.
        String upName = SpUtils.getString(context, "sp_user_info", "key_user_nick", "");
        String upMobile = SpUtils.getString(context, "sp_user_info", "key_user_phone", "");
        // EXAMINE_TYPE is sent both here and in loadRecords, so the list below shows the same type
        // that is submitted.
        ApiClient.getApiService().submitExaminingImg(MyApplication.getMemberId(), deviceNo, upName, upMobile, examiningImg, remarkText, EXAMINE_TYPE)
                .enqueue(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JsonUtil.parse(response.body(), "examiningImgByMember");
                        if (response.body().getCode() == 200) {
                            ToastUtil.showCenteredMessage(context, "提交成功");
                            // The form is emptied and the list reloaded from page 1.
                            uploadedUrls.clear();
                            images.clear();
                            // The add cell is re-added after clearing, so the grid again ends with
                            // the add button.
                            images.add(new ItemImg());
                            imageAdapter.notifyDataSetChanged();
                            remark.setText("");
                            page = 1;
                            loadRecords();
                        } else {
                            ToastUtil.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    private void loadRecords() {
        // Lists the member's submissions of EXAMINE_TYPE. deviceNo is not part of this request.
        ApiClient.getApiService().getExaminingImages(EXAMINE_TYPE, MyApplication.getMemberId(), page, PAGE_SIZE)
                .enqueue(new ResultCallback<ResultDto<List<ItemExamine>>>(context, mSrlFragmentMe) {
                    @Override
                    public void onSuccess(Call<ResultDto<List<ItemExamine>>> call, Response<ResultDto<List<ItemExamine>>> response) {
                        JsonUtil.parse(response.body(), "govMemberExaminingImg");
                        if (response.body().getCode() == 200) {
                            List<ItemExamine> data = response.body().getData();
                            // Page 1 replaces the rows, later pages are appended.
                            if (page == 1) {
                                records.clear();
                            }
                            // An empty later page steps the counter back; for example, an empty
                            // page 2 returns page to 1 and shows a toast. An empty page 1 just
                            // leaves the list empty.
                            if (data == null || data.size() == 0) {
                                if (page > 1) {
                                    page--;
                                    ToastUtil.showCenteredToast(context, "没有更多数据了");
                                }
                            } else {
                                records.addAll(data);
                            }
                            recordAdapter.notifyDataSetChanged();
                            // Both finish calls run because this load serves refresh, load-more
                            // and the reload after a submit.
                            RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                            RefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, true);
                        } else {
                            // On a failed code the rows stay, the server message is shown and both
                            // states finish with false.
                            ToastUtil.showCenteredToast(context, response.body().getMessage());
                            RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                            RefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, false);
                        }
                    }
                });
    }
}
