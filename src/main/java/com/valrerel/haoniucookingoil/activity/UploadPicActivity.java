/*
 * Collects photos for an order from the gallery (through a crop step) or the camera, uploads each
 * one at once, then submits the image URLs with a remark through finishWash. setUpViews reads
 * orderNo and companyName from the intent and seeds the grid with one empty ItemImg that acts as
 * the add tile. Results come back through onActivityResult, which builds a multipart body in
 * requestBody and calls uploadImage. On code 200, the photo goes in before the add tile and its
 * URL is appended to uploadedUrls. The commit button joins those URLs for submitRemark.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.event.RefreshOrderEvent;
import com.valrerel.haoniucookingoil.model.ItemImg;
import com.valrerel.haoniucookingoil.model.PopBean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.BitmapUtil;
import com.valrerel.haoniucookingoil.util.ImageFileUtil;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.ClearEditText;
import com.valrerel.haoniucookingoil.view.SelectPopupWindow;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class UploadPicActivity extends BaseActivity {

    Intent intent;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.remark)
    ClearEditText remark;
    @BindView(R.id.company_name)
    TextView company_name;
    /**
     * Both values come from the launching intent in setUpViews; orderNo is later sent with the
     * final submission.
     */
    private String orderNo, companyName;
    private VisitableAdapter adapter;
    /**
     * onClick fills both values just before submitRemark reads them.
     */
    private String remarkText, imageUrls;
    private GridLayoutManager gridLayoutManager;
    private SelectPopupWindow popupWindow;
    private View.OnClickListener popupClickListener;
    /**
     * Holds the server URLs of photos whose upload returned code 200, in the order the replies
     * arrived; the commit button refuses to submit while this list is empty.
     */
    List<String> uploadedUrls = new ArrayList<>();
    /**
     * Holds the latest photo's multipart body between the moment it is built and uploadImage,
     * which reads it.
     */
    private MultipartBody requestBody;
    /**
     * In the gallery flow, this is the file URI that the crop writes to; the REQUEST_CROP branch
     * decodes the result from it.
     */
    private Uri imageUri;
    /**
     * Path of the camera output file or of the picked gallery image; it is set before the camera
     * starts so that onActivityResult can decode from it.
     */
    private String imagePath;
    /**
     * onActivityResult switches on these request codes to tell camera, gallery and crop results
     * apart.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP = 102;
    /**
     * Hands the latest decoded photo to uploadImage; because the field is static, every instance
     * of this activity shares it.
     */
    private static Bitmap cachedBitmap;

    /**
     * Grid contents: the uploaded photos followed by exactly one trailing empty ItemImg that
     * serves as the add tile.
     */
    private List<Visitable> imageItems = new ArrayList<Visitable>();
    /**
     * The two popup choices; the click listener maps a row back to its choice through the view's
     * tag.
     */
    private List<Visitable> popupItems = new ArrayList<>();

    /**
     * Sends orderNo, the comma-joined imageUrls and remarkText. On code 200 it shows a message,
     * posts a RefreshOrderEvent on the default EventBus and finishes; any other code shows the
     * server's message.
     */
    private void submitRemark() {
        ApiClient.getApiService().finishWash(orderNo, imageUrls, remarkText)
                .enqueue(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JsonUtil.parse(response.body(), "finishWash");
                        if (response.body().getCode() == 200) {
                            ToastUtil.showCenteredMessage(context, "提交成功");
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            finish();
                        } else {
                            ToastUtil.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the source chooser once; in the listener below, id 1 selects the gallery and id 2 the
     * camera.
     */
    private void initPopupWindow() {

        PopBean popBean1 = new PopBean();
        popBean1.setId(1);
        popBean1.setItemName("相册获取");

        PopBean popBean2 = new PopBean();
        popBean2.setId(2);
        popBean2.setItemName("相机拍照");

        popupItems.add(popBean1);
        popupItems.add(popBean2);

        popupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on the row's tag holding its position as an Integer.
                int pos = (int) view.getTag();
                PopBean bean = (PopBean) popupItems.get(pos);
                if (view.getId() == R.id.root_view) {
                    // Any id other than 1 goes to the camera.
                    if (bean.getId() == 1) {
                        pickImageFromGallery();
                    } else {
                        // The path is stored in the field first, because onActivityResult decodes
                        // the camera photo from imagePath rather than from the result intent.
                        imagePath = ImageFileUtil.createImagePath();
                        takePhoto(imagePath);
                    }

                    popupWindow.dismiss();
                }
            }
        };

        VisitableAdapter popAdapter = new VisitableAdapter(popupItems, this);
        popAdapter.setItemClickListener(popupClickListener);
        popupWindow = new SelectPopupWindow(this, popAdapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Restores full opacity after the 0.4 dimming set when the popup opened, however the popup
        // is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1F);
            }
        });
    }

    @Override
    protected void initViews() {
        setUpViews();
    }

    /**
     * Creates popupWindow and both adapters, so it must run before any of the click listeners can
     * fire.
     */
    private void setUpViews() {

        mTvToolbarTitle.setText("上传照片");
        orderNo = getIntent().getStringExtra("orderNo");
        companyName = getIntent().getStringExtra("companyName");
        company_name.setText(companyName);
        adapter = new VisitableAdapter(imageItems, context);
        // Three photos per row.
        gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        initPopupWindow();

        // This empty item is the add tile; later uploads keep it last, so the last index always
        // refers to it.
        ItemImg imageItemAdd = new ItemImg();
        imageItems.add(imageItemAdd);
        adapter.notifyDataSetChanged();

        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.add_btn) {
                    // Example: with two photos uploaded the list holds three items, so only a tap
                    // at position 2 opens the popup.
                    int pos = (int) view.getTag();
                    // Only the last item acts as the add button
                    if (pos == imageItems.size() - 1) {
                        setWindowAlpha(0.4f);
                        // mTvToolbarTitle only supplies the window token; Gravity.BOTTOM with zero
                        // offsets places the popup at the bottom of the screen.
                        popupWindow.showAtLocation(mTvToolbarTitle, Gravity.BOTTOM, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window; a value of 1 means fully opaque.
     */
    public void setWindowAlpha(float alphaValue) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alphaValue;
        getWindow().setAttributes(lp);
    }

    public void pickImageFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(photoPickerIntent, REQUEST_PICK);
    }

    private void takePhoto(String imagefilePath) {
        File imageFile = new File(imagefilePath);

        Uri photoUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".fileprovider",
                    imageFile);
        } else {
            photoUri = Uri.fromFile(imageFile);
        }

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size image to that file instead of
        // returning a thumbnail in the result data.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(captureIntent, REQUEST_CAMERA);
    }

    /**
     * Nothing happens unless resultCode is RESULT_OK, so a cancelled camera, pick or crop leaves
     * the grid as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Bitmap photo = null;
        File targetFile = null;
        String path = null;

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CAMERA:
                    targetFile = new File(imagePath);
                    imageUri = Uri.fromFile(new File(ImageFileUtil.createImagePath()));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // An inSampleSize of 1 decodes at full resolution with no downscaling.
                    options.inSampleSize = 1;
                    photo = BitmapFactory.decodeFile(imagePath, options);
                    uploadBitmap(photo);

                    break;
                case REQUEST_PICK:
                    if (data != null) {
                        Uri selectImage = data.getData();
                        // Resolves the picker's content URI to a file path; a null path is
                        // reported with a message and ends this branch.
                        imagePath = ImageFileUtil.queryImagePath(this, selectImage);
                        if (imagePath == null) {
                            ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                            break;
                        }
                        File pickedFile = new File(imagePath);
                        // The crop writes into a new file, and its URI is saved in imageUri
                        // because the REQUEST_CROP branch reads the result from there.
                        File cropFile = new File(ImageFileUtil.createImagePath());
                        imageUri = Uri.fromFile(cropFile);

                        ImageFileUtil.cropImage(UploadPicActivity.this, pickedFile, cropFile, REQUEST_CROP);

                    }
                    break;
                case REQUEST_CROP:

                    if (data != null || imageUri != null) {
                        // The cropped image is read from imageUri, not from data, which the crop
                        // app may leave null.
                        if (imageUri != null) {
                            photo = BitmapUtil.decodeUri(imageUri);
                            cachedBitmap = photo;
                            // Follows the same steps as uploadBitmap: the decoded crop is
                            // compressed to a file, wrapped as an image/jpeg part named imgFile,
                            // and sent through uploadImage.
                            path = ImageFileUtil.compressToFile(photo, 80);
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
                            builder.addFormDataPart("imgFile", path, body);
                            requestBody = builder.build();
                            uploadImage();
                        }
                    } else {
                        ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                    }

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Stores the bitmap in cachedBitmap before uploading, because uploadImage takes the photo for
     * the grid from there.
     */
    private void uploadBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
        String path = ImageFileUtil.compressToFile(bitmap, 80);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The form field is named imgFile, and the part's filename is the whole local path.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
        builder.addFormDataPart("imgFile", path, body);
        requestBody = builder.build();
        uploadImage();
    }

    private void uploadImage() {
        // This upload's photo, kept for its reply even if another photo is added meanwhile.
        final Bitmap bitmap = cachedBitmap;
        // The grid and uploadedUrls change only when the reply code is 200, so a failed upload
        // adds neither a tile nor a URL.
        ApiClient.getApiService().uploadImage(requestBody)
                .enqueue(new ResultCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject jsonResponseDto = JsonUtil.parse(response.body(), "uploadImg");
                        if (response.body().getCode() == 200) {
                            // The URL is read from data.fileUrl in the parsed reply.
                            String imageUrl = jsonResponseDto.getJSONObject("data").getString("fileUrl");
                            ItemImg itemImg = new ItemImg();
                            itemImg.setBitmap(bitmap);
                            // Both branches give the same result: the trailing add tile is dropped
                            // and re-added after the new photo, so the photo lands second to last;
                            // for example, [p1, add] becomes [p1, p2, add].
                            if (imageItems.size() == 1) {
                                imageItems.clear();
                                imageItems.add(itemImg);
                                imageItems.add(new ItemImg());
                            } else {
                                imageItems.remove(imageItems.size() - 1);
                                imageItems.add(itemImg);
                                imageItems.add(new ItemImg());
                            }
                            adapter.notifyDataSetChanged();
                            uploadedUrls.add(imageUrl);
                        } else {
                            ToastUtil.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Checks the input first: a blank trimmed remark or an empty uploadedUrls list shows a message
     * and returns without sending any request.
     */
    @OnClick({R.id.commit_btn})
    void onClick(View v) {
        if (v.getId() == R.id.commit_btn) {
            remarkText = remark.getText().toString().trim();
            if (remarkText.equals("")) {
                ToastUtil.showCenteredMessage(context, "请输入评价");
                return;
            }

            int size = uploadedUrls.size();

            if (size == 0) {
                ToastUtil.showCenteredMessage(context, "请上传图片");
                return;
            }

            // Joins the URLs with commas and no trailing comma; for example, [a, b, c] yields
            // "a,b,c", and a single URL stays as it is.
            StringBuffer stringBuffer = new StringBuffer();

            for (int i = 0; i < size; i++) {
                if (i != size - 1) {
                    stringBuffer.append(uploadedUrls.get(i));
                    stringBuffer.append(",");
                } else {
                    stringBuffer.append(uploadedUrls.get(i));
                }
            }

            imageUrls = stringBuffer.toString();
            submitRemark();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_pic;
    }
}
