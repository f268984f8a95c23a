/*
 * Edits one safety-information record that arrives as the "bean" intent extra, or starts a new one
 * when there is none, and posts the edited record on the default EventBus when the user saves.
 * onCreate runs the setup steps in a fixed order. init creates the dictionary lists, the delete
 * dialog and the car adapter. event attaches listeners unless the screen is read-only. initPv
 * builds both pickers from the lists init made. setUi copies the record into the views and flags,
 * and initTag binds the tag cloud last so it draws those flags. Shared state is the cp row index,
 * the five 0/1 chip toggles and the flags in beans.
 */
package com.torbebex.yinji.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.CarAdapter;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityAddSafeInfoBinding;
import com.torbebex.yinji.dialog.CustomDialog;
import com.torbebex.yinji.entity.CarBean;
import com.torbebex.yinji.entity.DictionaryBean;
import com.torbebex.yinji.entity.SafeBean;
import com.torbebex.yinji.utils.PickViewUtils;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * When the "isRead" extra is true, the screen only displays the record: the add and save buttons
 * are hidden and no input listeners are attached.
 */
public class AddSafeInfoActivity extends NetWorkActivity2 implements View.OnClickListener {

    private ActivityAddSafeInfoBinding mBinding;

    /**
     * Holds the fixed list of difficulty tags, and each entry's flag is 1 when selected and
     * otherwise 0. setUi, the tag cloud and btSave all share this same list.
     */
    private ArrayList<DictionaryBean> beans;
    private OptionsPickerView pvCar;
    private ArrayList<String> carNames;
    private CustomDialog customDialog;
    /**
     * Index of the car row last tapped or long-pressed, which the car-type picker callback and the
     * delete confirmation then act on.
     */
    private int cp;
    private CarAdapter carAdapter;
    private OptionsPickerView pvWcStatus;
    private ArrayList<String> wcStatus;
    private ArrayList<CarBean> carBeans;
    private SafeBean safeBean;
    /**
     * Motorcycle, car and truck chip states, each 0 or 1, flipped with Math.abs(x - 1) so that 0
     * becomes 1 and 1 becomes 0.
     */
    private int mtStatus,jcStatus,dhcStatus;
    /**
     * Driving-licence and number-plate chip states, stored as 0/1 the same way as the vehicle
     * chips.
     */
    private int jzStatus,pzStatus;
    private boolean isRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_safe_info);
        safeBean = (SafeBean) getIntent().getSerializableExtra("bean");
        isRead = getIntent().getBooleanExtra("isRead", false);
        // The order of this list sets the stored type codes, because the picker saves index + 1:
        // picking index 0 stores type 1 (摩托车) and index 4 stores type 5.
        carNames = new ArrayList<>();
        carNames.add("摩托车");
        carNames.add("轿车");
        carNames.add("大货车");
        carNames.add("电动车");
        carNames.add("三轮车");
        if (safeBean == null) safeBean = new SafeBean();
        // init must run before initPv and setUi, because they read wcStatus, beans and carAdapter,
        // which init creates.
        init();
        event();
        initPv();
        setUi();
        initTag();
    }

    private void initPv() {
        pvCar = PickViewUtils.createPickerView(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Writes into the row at cp. For example, choosing the third entry gives options1
                // = 2, so the row gets type 3 and the name 大货车.
                carAdapter.getItem(cp).setType(options1 + 1);
                carAdapter.getItem(cp).setTypeName(carNames.get(options1));
                carAdapter.notifyDataSetChanged();
            }
        },"车辆类型",carNames);
        pvWcStatus = PickViewUtils.createPickerView(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen status is stored on the record and then shown, and btSave refuses to
                // save while it is empty.
                safeBean.setWgInfo(wcStatus.get(options1));
                mBinding.tvWg.setText(safeBean.getWgInfo());
            }
        },"外出状态",wcStatus);
    }

    private void initTag() {
        // The adapter wraps the beans list itself, so flag changes made elsewhere show up after
        // notifyDataChanged.
        TagAdapter tagsAdapter = new TagAdapter<DictionaryBean>(beans) {

            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.tags_item, null);
                TextView tvName = view.findViewById(R.id.tvName);
                tvName.setText(s.getDictValue());
                // Flag 1 draws the highlighted background with white text, and any other flag
                // draws the plain style with grey text.
                tvName.setBackgroundResource(s.getFlag() == 1 ? R.drawable.tagbg2 : R.drawable.tagbg1);
                tvName.setTextColor(Color.parseColor(s.getFlag() == 1 ? "#ffffff" : "#666666"));
                return view;
            }
        };
        mBinding.tags.setAdapter(tagsAdapter);

        mBinding.tags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // In read-only mode a tap is ignored and the flags stay as setUi loaded them.
                if (isRead) return false;
                DictionaryBean bean = beans.get(position);
                // Flips a selected tag to 0 and an unselected one to 1, then redraws the cloud.
                bean.setFlag(Math.abs(bean.getFlag() - 1));
                tagsAdapter.notifyDataChanged();
                return false;
            }
        });
    }

    /**
     * Applies the same selected and unselected styling as the tag cloud to the five vehicle and
     * document chips.
     */
    private void setTvStatus(TextView tv,int flag) {
        tv.setBackgroundResource(flag == 1 ? R.drawable.tagbg2 : R.drawable.tagbg1);
        tv.setTextColor(Color.parseColor(flag == 1 ? "#ffffff" : "#666666"));
    }

    private void setUi() {
        mBinding.btAddCar.setVisibility(isRead ? View.GONE : View.VISIBLE);
        if (carAdapter != null) {
            carAdapter.setCanEdit(!isRead);
        }
        // From here carBeans refers to the list returned by getCarBeans, and adding or deleting
        // rows later goes through this field.
        carBeans = safeBean.getCarBeans();
        carAdapter.setList(carBeans);
        mBinding.ivTs.setEnabled(!isRead);
        mBinding.etMark.setEnabled(!isRead);
        mBinding.btSave.setVisibility(isRead?View.GONE:View.VISIBLE);
        // When isWg is true, the label shows 外出务工 whatever text wgInfo holds.
        if(safeBean.isWg()){
            mBinding.tvWg.setText("外出务工");
        }else {
            mBinding.tvWg.setText(safeBean.getWgInfo());
        }
        mBinding.ivTs.setImageResource(safeBean.isTs()?R.mipmap.open:R.mipmap.close);
        if(safeBean.isTs()){
            mBinding.tags.setVisibility(View.VISIBLE);
        }else {
            mBinding.tags.setVisibility(View.GONE);
        }
        // tsInfo is split on commas, and each name sets the flag of the first dictionary entry
        // with the same text. Names not in the list are ignored, so "聋,哑" selects the first two
        // tags.
        if(!Utils.isEmpty(safeBean.getTsInfo())){
            String[] arr = safeBean.getTsInfo().split(",");
            for(int i=0;i<arr.length;i++){
                String s = arr[i];
                for(int j=0;j<beans.size();j++){
                    if(beans.get(j).getDictValue().equals(s)){
                        beans.get(j).setFlag(1);
                        break;
                    }
                }
            }
        }
        // Uses substring matching, so a stored "摩托车,大货车" turns on the motorcycle and truck chips
        // and leaves the car chip off.
        if(!Utils.isEmpty(safeBean.getCarInfo())){
            if(safeBean.getCarInfo().contains("摩托车")){
                setTvStatus(mBinding.tvMt,1);
                mtStatus = 1;
            }
            if(safeBean.getCarInfo().contains("轿车")){
                setTvStatus(mBinding.tvJc,1);
                jcStatus = 1;
            }
            if(safeBean.getCarInfo().contains("大货车")){
                setTvStatus(mBinding.tvDhc,1);
                dhcStatus = 1;
            }
        }
        // Turns on the licence and plate chips when their words appear anywhere in cardInfo.
        if(!Utils.isEmpty(safeBean.getCardInfo())){
            if(safeBean.getCardInfo().contains("驾照")){
                setTvStatus(mBinding.tvJZ,1);
                jzStatus = 1;
            }
            if(safeBean.getCardInfo().contains("牌照")){
                setTvStatus(mBinding.tvPz,1);
                pzStatus = 1;
            }
        }
        if(!Utils.isEmpty(safeBean.getMark())){
            mBinding.etMark.setText(safeBean.getMark());
        }
    }

    @Override
    public void onSuccess(JSONObject resultObj, int what) {

    }

    @Override
    public void onFail(int what) {

    }

    @Override
    public void init() {
        setTitleAndBack("信息采集-安全信息");
        beans = new ArrayList<>();
        beans.add(new DictionaryBean("聋"));
        beans.add(new DictionaryBean("哑"));
        beans.add(new DictionaryBean("智障"));
        beans.add(new DictionaryBean("精神病人"));
        beans.add(new DictionaryBean("行动不便"));
        wcStatus = new ArrayList<>();
        wcStatus.add("在家");
        wcStatus.add("外出务工");
        wcStatus.add("外出学习");
        customDialog = new CustomDialog(this);
        // Confirming removes the row at cp, the position saved by the long-press listener, and
        // reloads the adapter.
        customDialog.setRightBtnListener("确定", new CustomDialog.DialogListener() {
            @Override
            public void doClickButton(Button btn, CustomDialog dlg) {
                carBeans.remove(cp);
                carAdapter.setList(carBeans);
            }
        });
        carBeans = new ArrayList<>();
        carAdapter = new CarAdapter();
        carAdapter.setList(carBeans);
        // Vertical scrolling is turned off for the car list.
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.rv.addItemDecoration(new RecycleViewDivider(mContext,true));
        mBinding.rv.setAdapter(carAdapter);
    }

    private void event() {
        // In read-only mode the method returns before any listener is attached, so the chips,
        // pickers and rows do not respond to taps.
        if (isRead) return;
        carAdapter.addChildClickViewIds(R.id.llCarType);
        carAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cp = position;
                Utils.hideSoftInput(AddSafeInfoActivity.this);
                pvCar.show();
            }
        });
        carAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers which row the confirmation dialog will delete.
                cp = position;
                customDialog.setModel(2);
                customDialog.setMessage("确定删除该条目吗?");
                customDialog.show();
                return false;
            }
        });

        mBinding.tvWg.setOnClickListener(this);
        mBinding.btAddCar.setOnClickListener(this);
        mBinding.ivTs.setOnClickListener(this);
        mBinding.tvMt.setOnClickListener(this);
        mBinding.tvJc.setOnClickListener(this);
        mBinding.tvDhc.setOnClickListener(this);
        mBinding.tvJZ.setOnClickListener(this);
        mBinding.tvPz.setOnClickListener(this);
        mBinding.btSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One accumulator is reused, and reset between uses, to build the tag, vehicle and
        // document strings in turn.
        String info = "";
        switch (v.getId()){
            case R.id.btAddCar:
                // Adds an empty row. A row still without a type name at save time is left out
                // without any message.
                carBeans.add(new CarBean());
                carAdapter.setList(carBeans);
                carAdapter.notifyDataSetChanged();
                break;
            case R.id.tvWg:
                Utils.hideSoftInput(this);
                pvWcStatus.show();
                break;
            case R.id.ivTs:
                safeBean.setTs(!safeBean.isTs());
                mBinding.ivTs.setImageResource(safeBean.isTs()?R.mipmap.open:R.mipmap.close);
                if(safeBean.isTs()){
                    mBinding.tags.setVisibility(View.VISIBLE);
                }else {
                    mBinding.tags.setVisibility(View.GONE);
                }
                break;
            case R.id.tvMt:
                mtStatus = Math.abs(mtStatus - 1);
                setTvStatus(mBinding.tvMt,mtStatus);
                break;
            case R.id.tvJc:
                jcStatus = Math.abs(jcStatus - 1);
                setTvStatus(mBinding.tvJc,jcStatus);
                break;
            case R.id.tvDhc:
                dhcStatus = Math.abs(dhcStatus - 1);
                setTvStatus(mBinding.tvDhc,dhcStatus);
                break;
            case R.id.tvJZ:
                jzStatus = Math.abs(jzStatus - 1);
                setTvStatus(mBinding.tvJZ,jzStatus);
                break;
            case R.id.tvPz:
                pzStatus = Math.abs(pzStatus - 1);
                setTvStatus(mBinding.tvPz,pzStatus);
                break;
            case R.id.btSave:
                // Save checks run in order and stop at the first failure with a toast, and nothing
                // is posted until every check passes.
                if(Utils.isEmpty(safeBean.getWgInfo())){
                    ToastUtils.showShort("请先选择外出状态");
                    return;
                }
                ArrayList<CarBean> newCars = new ArrayList<>();
                // Every typed row needs both licence and plate text, and the first row missing one
                // stops the save. For example, rows [摩托车 with both filled, blank row] give newCars
                // with one entry.
                for(int i=0;i<carAdapter.getData().size();i++){
                    CarBean bean = carAdapter.getItem(i);
                    if(!Utils.isEmpty(bean.getTypeName())){
                        if(Utils.isEmpty(bean.getJz())){
                            ToastUtils.showShort("请先填写"+bean.getTypeName()+"的驾照信息");
                            return;
                        }
                        if(Utils.isEmpty(bean.getPz())){
                            ToastUtils.showShort("请先填写"+bean.getTypeName()+"的牌照信息");
                            return;
                        }
                        newCars.add(bean);
                    }
                }
                // The cars and mark are written to the record before the difficulty check, so a
                // failed check leaves them updated on the record without posting it.
                safeBean.setCarBeans(newCars);
                safeBean.setMark(mBinding.etMark.getText().toString().trim());
                // The string is built only from selected tags, in dictionary order rather than
                // click order.
                for(int i =0;i<beans.size();i++){
                    if(beans.get(i).getFlag() == 1) {
                        info = Utils.appendString(info, beans.get(i).getDictValue());
                    }
                }
                safeBean.setTsInfo(info);
                if(safeBean.isTs()){
                    if(Utils.isEmpty(safeBean.getTsInfo())){
                        ToastUtils.showShort("请先选择困难问题");
                        return;
                    }
                }else {
                    // When the difficulty switch is off, the stored tag text is cleared even if
                    // tags are still selected.
                    safeBean.setTsInfo("");
                }
                info = "";
                // Values are always appended in the order motorcycle, car, truck, whatever order
                // the chips were clicked in.
                if(mtStatus == 1){
                    info = Utils.appendString(info,"摩托车");
                }
                if(jcStatus == 1){
                    info = Utils.appendString(info,"轿车");
                }
                if(dhcStatus == 1){
                    info = Utils.appendString(info,"大货车");
                }
                safeBean.setCarInfo(info);
                info = "";
                if(jzStatus == 1){
                    info = Utils.appendString(info,"驾照");
                }
                if(pzStatus == 1){
                    info = Utils.appendString(info,"牌照");
                }
                safeBean.setCardInfo(info);

                // The same record object that was passed in, or the one created in onCreate, is
                // posted, and then the screen closes.
                EventBus.getDefault().post(safeBean);
                finish();
                break;
        }
    }
}
