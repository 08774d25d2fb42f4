/*
 * Lets the user attach photos for one device, given by the deviceNo extra, mark them as taken
 * before or after cleaning, add a remark and submit. Photos come either from the album, which are
 * then cropped, or from the camera. onActivityResult decodes each result into a bitmap, writes it
 * to a file and uploads it at once. Each successful upload adds a thumbnail to a three-column grid
 * whose last cell is always an add button, and appends the returned file URL. Submitting joins
 * those URLs with commas and posts them with the device number, remark and type.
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
import com.valrerel.haoniucookingoil.util.ImageFileUtil;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.ClearEditText;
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

public class UploadMyPicActivity extends BaseActivity{
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.after_type)
    TextView afterType;
    @BindView(R.id.before_type)
    TextView beforeType;
    Intent intent;
    @BindView(R.id.remark)
    ClearEditText remark;
    private String deviceNo;//设备编号
    private VisitableAdapter imageAdapter;
    private GridLayoutManager layoutManager;
    private SelectPopupWindow popupWindow;
    private View.OnClickListener popupClickListener;

    /**
     * Built by prepareImageUpload or by the crop result. uploadImage sends whatever it holds at
     * call time.
     */
    private MultipartBody requestBody;
    /**
     * Target of the crop, read back when REQUEST_CROP returns.
     */
    private Uri captureUri;
    /**
     * Set before the camera starts so that REQUEST_CAPTURE decodes the same file. The album branch
     * overwrites it with the picked image's path.
     */
    private String imagePath;

    /**
     * 0 means before cleaning and 1 means after. It stays 0 until a type is tapped.
     */
    private  int imageType;
    private String imageUrls;
    /**
     * Sent when the remark box is left blank.
     */
    private String remarkText = "无";

    /**
     * Grid items. The last entry is always an empty ItemImg that acts as the add button.
     */
    private List<Visitable> items = new ArrayList<>();
    private List<Visitable> popItems = new ArrayList<>();

    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP = 102;

    /**
     * Holds one URL per successful upload, in reply order, and is joined on submit.
     */
    List<String> uploadedUrls = new ArrayList<>();

    /**
     * Static, so it outlives the activity instance. It holds the latest bitmap, which uploadImage
     * captures for its thumbnail.
     */
    private static Bitmap cachedBitmap;

    private void submitWashRecord(){
        ApiClient.getApiService().uploadWash(deviceNo,imageUrls,remarkText,imageType)
                .enqueue(new ResultCallback<ResultDto>(context,null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JsonUtil.parse(response.body(),"uploadWash");
                        // Code 200 closes the screen. Any other code keeps it open and shows the
                        // server's message.
                        if(response.body().getCode() == 200){
                            ToastUtil.showCenteredMessage(UploadMyPicActivity.this.context,"提交成功");
                            UploadMyPicActivity.this.finish();
                        }else{
                            ToastUtil.showCenteredToast(UploadMyPicActivity.this.context,response.body().getMessage());
                        }
                    }
                });
    }

    private void  initPopupWindow(){
        PopBean album = new PopBean();
        album.setId(1);
        album.setItemName("相册获取");

        PopBean camera = new PopBean();
        camera.setId(2);
        camera.setItemName("相机拍照");
        popItems.add(album);
        popItems.add(camera);

        popupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked row's tag is its index into popItems. Index 0 is the album entry (id
                // 1) and index 1 is the camera entry. Any id other than 1 opens the camera.
                int position = (Integer) view.getTag();
                PopBean popItem = (PopBean) popItems.get(position);
                if (view.getId() == R.id.root_view) {
                    if (popItem.getId() == 1) {
                        /**
                         * 去相册选择图片
                         */
                        pickFromAlbum();

                    } else {
                        /**
                         * 拍照
                         */
                        imagePath = ImageFileUtil.createImagePath();
                        startCamera(imagePath);
                    }
                    popupWindow.dismiss();
                }
            }
        };

        VisitableAdapter adapter = new VisitableAdapter(popItems,this);
        adapter.setOnItemClickListener(popupClickListener);
        popupWindow = new SelectPopupWindow(this,adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //弹窗关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    private void initView(){
        mTvToolbarTitle.setText("提交清洗");
        mTvToolbarRight.setText("清洗记录");

        // Null if the caller passed no deviceNo. It is sent as is on submit and to the record
        // screen.
        deviceNo = getIntent().getStringExtra("deviceNo");

        imageAdapter = new VisitableAdapter(items,context);
        layoutManager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);
        initPopupWindow();
        // The grid starts with only this placeholder, so the add button shows before any upload.
        ItemImg addPlaceholder = new ItemImg();
        items.add(addPlaceholder);
        imageAdapter.notifyDataSetChanged();
        imageAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.add_btn:
                        // The tag is the cell's grid position. The popup opens only for the last
                        // position, which is where the placeholder sits.
                        int position = (Integer)view.getTag();
                        if(position == items.size() -1){
                            //最后一个item才是加号
                            setWindowAlpha(0.4f);
                            // The title view serves only to reach its window. Gravity.BOTTOM puts
                            // the popup at the bottom of the screen, and the window stays dimmed
                            // until it is dismissed.
                            popupWindow.showAtLocation(mTvToolbarTitle, Gravity.BOTTOM, 0,0);

                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 开启相机
     */
    private void startCamera(String path) {

        File imgFile = new File(path);
        Uri uri ;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(UploadMyPicActivity.this, getPackageName()+".fileprovider", imgFile);
        }else{
            uri = Uri.fromFile(imgFile);
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this URI, so REQUEST_CAPTURE reads the file instead
        // of the result intent.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(captureIntent, REQUEST_CAPTURE);
    }

    private void uploadImage(){
        // This upload's image, kept for its reply even if another image is picked meanwhile.
        final Bitmap bitmap = cachedBitmap;
        ApiClient.getApiService().uploadImage(requestBody)
                .enqueue(new ResultCallback<ResultDto>(context,null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        // data.fileUrl in the reply is the stored image's address.
                        JSONObject results = JsonUtil.parse(response.body(),"uploadImg");
                        if(response.body().getCode() == 200){
                            String fileUrl = results.getJSONObject("data").getString("fileUrl");
                            ItemImg itemImg = new ItemImg();
                            itemImg.setBitmap(bitmap);
                            // Both branches end the same way: the thumbnail goes just before a
                            // fresh placeholder. For example, [add] becomes [img1, add], and
                            // [img1, add] becomes [img1, img2, add].
                            if(items.size() == 1){
                                items.clear();
                                items.add(itemImg);
                                items.add(new ItemImg());
                            }else{
                                items.remove(items.size()-1);
                                items.add(itemImg);
                                items.add(new ItemImg());
                            }
                            imageAdapter.notifyDataSetChanged();
                            // The thumbnail and the URL are added in the same reply, so grid order
                            // and uploadedUrls stay aligned.
                            uploadedUrls.add(fileUrl);
                        }else {
                            ToastUtil.showCenteredToast(UploadMyPicActivity.this.context,response.body().getMessage());
                        }
                    }
                });
    }

    private void prepareImageUpload(Bitmap bitmap){
        // Set before uploadImage because that call reads it to make its thumbnail.
        cachedBitmap = bitmap;
        // The returned path is both the file that is sent and the part's file name in the imgFile
        // field. The body is labelled image/jpeg.
        String filename = ImageFileUtil.compressToFile(bitmap,80);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody requestImage = RequestBody.create(MediaType.parse("image/jpeg"), new File(filename));
        builder.addFormDataPart("imgFile", filename, requestImage);
        requestBody = builder.build();

        uploadImage();
    }

    @Override
    protected void initViews() {
        initView();
    }

    /**
     * Values below 1 dim the whole window: 0.4 is used while the popup shows, and 1 restores it.
     */
    public void setWindowAlpha(float alpha){
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    public void pickFromAlbum(){
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images in external media. The result arrives as REQUEST_PICK.
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
        startActivityForResult(pickIntent, REQUEST_PICK);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap = null;
        // A cancelled or failed pick, shot or crop does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE : {
                    File imgFile = new File(imagePath);
                    captureUri = Uri.fromFile(new File(ImageFileUtil.createImagePath()));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // An inSampleSize of 1 decodes at full resolution.
                    options.inSampleSize = 1;

                    bitmap = BitmapFactory.decodeFile(imagePath, options);
                    prepareImageUpload(bitmap);

                    break;
                }

                case REQUEST_PICK:
                    if (data != null) {
                        Uri uri = data.getData();
                        // Resolves the content URI to a file path. A null path means the image
                        // could not be found, and a toast is shown.
                        imagePath = ImageFileUtil.queryImagePath(this, uri);
                        if (imagePath == null) {
                            ToastUtil.showCenteredMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                            break;
                        }

                        File imgFile = new File(imagePath);

                        File tempImgFile = new File(ImageFileUtil.createImagePath());

                        // The crop writes into a new temporary file, and its URI is kept for
                        // REQUEST_CROP.
                        captureUri = Uri.fromFile(tempImgFile);
                        /**
                         * 拿到原图后，进行裁剪
                         */
                        ImageFileUtil.cropImage(this, imgFile, tempImgFile, REQUEST_CROP);
                    }
                    break;

                case REQUEST_CROP:
                    // The crop app writes to captureUri and may return no data.
                    if (data != null || captureUri != null) {
                        if (captureUri != null) {
                            // Follows the same steps as prepareImageUpload: cache the bitmap,
                            // write the file, build the multipart body, then upload.
                            bitmap = BitmapUtil.decodeUri(captureUri);

                            cachedBitmap = bitmap;
                            String filename = ImageFileUtil.compressToFile(bitmap,80);

                            MultipartBody.Builder builder = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM);
                            RequestBody requestImage = RequestBody.create(MediaType.parse("image/jpeg"), new File(filename));
                            builder.addFormDataPart("imgFile", filename, requestImage);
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
    @OnClick({R.id.commit_btn,R.id.tv_toolbar_right,R.id.before_type,R.id.after_type})
    void onClick(View view){
        switch (view.getId()){
            case R.id.commit_btn:
                // With nothing uploaded, a toast is shown and nothing is sent.
                int size = uploadedUrls.size();
                if(size == 0){
                    ToastUtil.showCenteredMessage(context,"请上传图片");
                }else{
                    StringBuffer buffer = new StringBuffer();
                    // Joins the URLs with commas and no trailing comma; for example, [a, b, c]
                    // gives a,b,c.
                    for(int i = 0 ; i < size ;i++){
                        if(i == (size -1)){
                            buffer.append(uploadedUrls.get(i));
                        }else{
                            buffer.append(uploadedUrls.get(i)+",");
                        }
                    }
                    imageUrls = buffer.toString();
                    // A blank remark keeps the previous remarkText, which on the first submit is
                    // the default.
                    if(!remark.getText().toString().trim().equals("")){
                        remarkText = remark.getText().toString().trim();
                    }
                    submitWashRecord();
                }

                break;
            case R.id.tv_toolbar_right:
                // Opens the cleaning records for the same device number.
                intent = new Intent(context, MyCleanRecordActivity.class);
                intent.putExtra("deviceNo",deviceNo);
                startActivity(intent);
                break;
            case R.id.before_type:
                // The two type buttons act as a pair: the tapped one gets the app color and
                // outline, and the other turns grey.
                beforeType.setTextColor(getResources().getColor(R.color.appcolor));
                beforeType.setBackgroundResource(R.drawable.shape_appcolor_hollow);

                afterType.setTextColor(getResources().getColor(R.color.fontgrey));
                afterType.setBackgroundResource(R.drawable.shape_gray);

                imageType = 0;
                break;
            case R.id.after_type:
                afterType.setTextColor(getResources().getColor(R.color.appcolor));
                afterType.setBackgroundResource(R.drawable.shape_appcolor_hollow);

                beforeType.setTextColor(getResources().getColor(R.color.fontgrey));
                beforeType.setBackgroundResource(R.drawable.shape_gray);

                imageType = 1;
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_mypic;
    }

}
