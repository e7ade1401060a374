/*
 * Drives a screen for editing one traveler's details and identity cards, then sends the edited
 * record to the presenter. start() packs the traveler bean and schedule id into intent extras,
 * getBundleExtras() reads them back, and initData() fills the form from the bean. Each card is an
 * inflated row in llCardMore, and cardBeanList holds one CardBean per row in the same order, so a
 * row's child index is also its bean's index. The row click handlers record that index in
 * selectedCardPos before opening a picker, and the picker callbacks write into the bean at that
 * index. On save, the typed card numbers are copied into the beans, every field is checked, the
 * bean is filled and passed to the presenter, which calls back updateTravelerSuccess() to close
 * the screen.
 */
package com.garnorio.parent.tool.module.campsite.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.utils.TimeUtil;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampsiteActivityUpdateTravelerBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteUpdateTravelerSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteCardItemBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;
import com.garnorio.parent.tool.module.campsite.presenter.CampsiteUpdateTravelerPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 修改旅客信息
 */

public class CampsiteUpdateTravelerActivity extends BaseMVPActivity<CampsiteUpdateTravelerPresenter, CampsiteActivityUpdateTravelerBinding>
        implements CampsiteUpdateTravelerSet.View, OnOptionsSelectListener {

    /**
     * Expiry date picker shared by every card row; show(view) passes it the tapped date TextView,
     * and its callback writes the chosen date into that view and into the bean at selectedCardPos.
     */
    private TimePickerView pvExpiryDateTime;//到期日期
    /**
     * Birthday picker; its callback only stores the string in birthday, and the confirm button
     * copies it to the screen.
     */
    private TimePickerView pvBirthdayTime;//生日日期
    /**
     * Stays null until initCardType() runs from setCardTypeDatas(), which happens only after the
     * first card type fetch.
     */
    private OptionsPickerBuilder pvCardTypeBuilder;//证件类型

    /**
     * Holds the chosen birthday separately from the TextView; validation and saving read this
     * field, not the label.
     */
    private String birthday;//生日
    /**
     * -1 means no choice yet, which validateCanSave() rejects; the click handlers set 1 or 2.
     */
    private int sex = -1;//性别 1男 2女

    /**
     * Card type options, empty until the presenter delivers them; a row click on an empty list
     * starts a fetch instead of opening the picker.
     */
    private List<CampsiteCardItemBean> cardTypeList = new ArrayList<>();
    /**
     * Kept parallel to the children of llCardMore: adding or deleting a row adds or removes the
     * bean at the same index.
     */
    private List<CampsiteTravelerItemBean.CardBean> cardBeanList = new ArrayList<>();

    /**
     * Arrives through the intent extras, then saveData() overwrites its fields and hands the same
     * object to the presenter.
     */
    private CampsiteTravelerItemBean bean;//旅客bean
    private String scheduleId;//行程ID
    /**
     * Set by a row click just before a picker opens, then read by the picker callbacks to find the
     * bean to update.
     */
    private int selectedCardPos;//选择的动态证件卡片索引

    /**
     * The extra keys must match the ones getBundleExtras() reads.
     */
    public static void start(@NonNull Context context, String scheduleId, CampsiteTravelerItemBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("traveler_bean", bean);
        bundle.putString("schedule_id", scheduleId);
        Intent intent = new Intent(context, CampsiteUpdateTravelerActivity.class);
        intent.putExtras(bundle);
        // the traveler list starts it from the application context
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.campsite_activity_update_traveler;
    }

    @Override
    protected CampsiteUpdateTravelerPresenter getPresenter() {
        return new CampsiteUpdateTravelerPresenter(this);
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText("修改出行人");
        // Both date pickers are built here, so they exist before any row click or birthday tap can
        // call show().
        initExpiryDateTimer();
        initBirthdayTimer();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the extras are missing, bean stays null and initData() leaves the form empty.
        if (extras != null) {
            bean = (CampsiteTravelerItemBean) extras.getSerializable("traveler_bean");
            scheduleId = extras.getString("schedule_id");
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // With no bean there is nothing to prefill, so the form keeps its default blank state.
        if (bean != null) {
            setDatas();
        }
    }

    private void setDatas() {
        binding.etChineseName.setText(bean.getNameChs());
        binding.etPinyinName.setText(bean.getNamePinyin());
        binding.etEnglishName.setText(bean.getNameEng());
        binding.tvBirthday.setText(bean.getBirthday());
        // Colours the loaded date black, the same colour the birthday picker applies after a
        // confirmed choice.
        binding.tvBirthday.setTextColor(getResources().getColor(R.color.black));
        binding.etPhone.setText(bean.getPhone());

        // Seeds the field from the bean so an unchanged birthday still passes validation and is
        // saved back.
        birthday = bean.getBirthday();
        sex = bean.getSex();
        // A sex value of 1 highlights the man option, and every other value, including 2,
        // highlights the woman option.
        if (sex == 1) {
            binding.tvSexMan.setTextColor(getResources().getColor(R.color.red_FB9C84));
            binding.tvSexWoman.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.tvSexMan.setTextColor(getResources().getColor(R.color.black));
            binding.tvSexWoman.setTextColor(getResources().getColor(R.color.red_FB9C84));
        }

        // Only a non-empty card list replaces cardBeanList and builds rows. This assigns the
        // bean's own list, so picker edits change that list directly.
        if (bean.getTravelerCardsList() != null && bean.getTravelerCardsList().size() != 0) {
            cardBeanList = bean.getTravelerCardsList();
            showMoreCards(bean.getTravelerCardsList());
        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View view) {
        // Dispatch target for the layout's click bindings, made reachable by
        // binding.setActivity(this) in initView().
        switch (view.getId()) {
            case R.id.vback:
                finish();
                break;
            case R.id.fl_add_card:
                addBlankCards();
                break;
            case R.id.tv_save_info:
                if (!validateCanSave()) {
                    return;
                }
                saveData();
                break;
            case R.id.tv_birthday:
                // Hides the keyboard before the picker opens so the picker is not covered by it.
                KeyboardUtils.hideSoftInput(this);
                pvBirthdayTime.show();
                KeyboardUtils.hideSoftInput(view);
                break;
            case R.id.tv_sex_man:
                // Tapping the option that is already chosen returns early and leaves the colours
                // unchanged.
                if (sex == 1) {
                    return;
                }
                sex = 1;
                binding.tvSexMan.setTextColor(getResources().getColor(R.color.red_FB9C84));
                binding.tvSexWoman.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_sex_woman:
                if (sex == 2) {
                    return;
                }
                sex = 2;
                binding.tvSexMan.setTextColor(getResources().getColor(R.color.black));
                binding.tvSexWoman.setTextColor(getResources().getColor(R.color.red_FB9C84));
                break;
        }
    }

    /**
     * Range example: if the current year is Y, the wheels run from 1 January of Y−10 to 31
     * December of Y+50, starting on today's date.
     */
    private void initExpiryDateTimer() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        startDate.set(year - 10, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        int year2 = endDate.get(Calendar.YEAR);
        endDate.set(year2 + 50, Calendar.DECEMBER, 31);

        pvExpiryDateTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            // v is the view that was passed to show(view), which is the tapped row's expiry
            // TextView.
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(TimeUtil.getStrTime(date.getTime()));
                ((TextView) v).setTextColor(getResources().getColor(R.color.black));
                // The date is stored in the bean at selectedCardPos, the index the row click
                // recorded before opening the picker.
                cardBeanList.get(selectedCardPos).setCardValidity(TimeUtil.getStrTime(date.getTime()));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() fires onTimeSelect with the wheel's date before the
                                // dialog closes; cancel only closes it.
                                pvExpiryDateTime.returnData();
                                pvExpiryDateTime.dismiss();
                            }
                        });
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvExpiryDateTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(Color.GRAY)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .build();
    }

    /**
     * The birthday range runs from 1 January 1950 to the current moment, with today selected at
     * first.
     */
    private void initBirthdayTimer() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();

        pvBirthdayTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthday = TimeUtil.getStrTime(date.getTime());
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() must come first: it updates birthday through
                                // onTimeSelect, and the label is then set from that field.
                                pvBirthdayTime.returnData();
                                pvBirthdayTime.dismiss();
                                binding.tvBirthday.setText(birthday);
                                binding.tvBirthday.setTextColor(getResources().getColor(R.color.black));
                            }
                        });
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel leaves both birthday and the label unchanged.
                                pvBirthdayTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(Color.GRAY)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .build();
    }

    /**
     * Passes this as the select listener, so choices arrive in onOptionsSelect(). build() is
     * called later, once per picker shown.
     */
    private void initCardType() {
        pvCardTypeBuilder = new OptionsPickerBuilder(mContext, this)
                .setSubmitColor(getResources().getColor(R.color.red_FC7B87))
                .setCancelColor(getResources().getColor(R.color.black))
                .setDividerColor(Color.GRAY)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.6f);
    }

    /**
     * Presenter callback after getCardTypeList(view): caches the list and opens the picker
     * anchored to the row view that asked for it. Later row clicks reuse the cached list without
     * fetching again.
     */
    @Override
    public void setCardTypeDatas(List<CampsiteCardItemBean> list, View view) {
        cardTypeList = list;
        initCardType();
        OptionsPickerView pvCardType = pvCardTypeBuilder.build();
        pvCardType.setPicker(cardTypeList);
        pvCardType.show(view);
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void updateTravelerSuccess() {
        finish();
    }

    /**
     * Checks fields in a fixed order; the first empty one shows a toast and stops the save.
     */
    private boolean validateCanSave() {
        if (StringUtils.isEmpty(binding.etChineseName.getText().toString())) {
            ToastUtil.showToast("请输入中文姓名");
            return false;
        }

        if (StringUtils.isEmpty(binding.etPinyinName.getText().toString())) {
            ToastUtil.showToast("请输入拼音名");
            return false;
        }

        if (StringUtils.isEmpty(binding.etEnglishName.getText().toString())) {
            ToastUtil.showToast("请输入英文姓名");
            return false;
        }

        if (sex == -1) {
            ToastUtil.showToast("请选择性别");
            return false;
        }

        if (StringUtils.isEmpty(birthday)) {
            ToastUtil.showToast("请选择出生日期");
            return false;
        }

        if (StringUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtil.showToast("请输入手机号码");
            return false;
        }

        //每张证件的信息都要填全
        if (!checkCardInfo()) {
            return false;
        }

        return true;
    }

    /**
     * Runs only after validateCanSave() returns true, so all text fields, sex, birthday and the
     * card beans are already filled.
     */
    private void saveData() {
        bean.setScheduleId(scheduleId);
        bean.setNameChs(binding.etChineseName.getText().toString());
        bean.setNamePinyin(binding.etPinyinName.getText().toString());
        bean.setNameEng(binding.etEnglishName.getText().toString());
        bean.setPhone(binding.etPhone.getText().toString());

        bean.setNameChs(binding.etChineseName.getText().toString());
        bean.setBirthday(birthday);
        // travelerType and campsiteId are written as fixed values on every save, whatever the
        // incoming bean held.
        bean.setTravelerType(1);
        bean.setCampsiteId("0");
        bean.setSex(sex);
        // Sends the whole card list, including rows added with addBlankCards() and now filled in.
        bean.setTravelerCardsList(cardBeanList);

        mPresenter.updateTraveler(bean);
    }

    /**
     * options1 indexes cardTypeList, and v is the view given to show(view). Only a card type label
     * is updated.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        if (v.getId() == R.id.tv_card_type) {
            ((TextView) v).setText(cardTypeList.get(options1).getEnumValue());
            ((TextView) v).setTextColor(getResources().getColor(R.color.black));
            //设置值
            cardBeanList.get(selectedCardPos).setCardId(cardTypeList.get(options1).getEnumId());
            // The enum id and its display value are stored together, so checkCardInfo() can test
            // both the id and the name.
            cardBeanList.get(selectedCardPos).setCardName(cardTypeList.get(options1).getEnumValue());
        }
    }

    /**
     * 显示已有的证件信息到ui中
     */
    private void showMoreCards(List<CampsiteTravelerItemBean.CardBean> cardList) {
        // Clears any existing rows so a repeated call does not show duplicate card rows.
        if (binding.llCardMore.getChildCount() > 0) {
            binding.llCardMore.removeAllViews();
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < cardList.size(); i++) {
            CampsiteTravelerItemBean.CardBean bean = cardList.get(i);
            // Inflating with the parent but not attaching it lets the row's layout attributes
            // resolve. The row is then set to full width and wrapped height (-1, -2) before being
            // added.
            View itemView = inflater.inflate(R.layout.campsite_item_traveler_card_info, binding.llCardMore, false);
            ((TextView) itemView.findViewById(R.id.tv_card_type)).setText(bean.getCardName());
            ((TextView) itemView.findViewById(R.id.et_card_number)).setText(bean.getCardCode());
            ((TextView) itemView.findViewById(R.id.tv_expiry_date)).setText(bean.getCardValidity());
            ((TextView) itemView.findViewById(R.id.tv_expiry_date)).setTextColor(getResources().getColor(R.color.black));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            itemView.setLayoutParams(lp);
            binding.llCardMore.addView(itemView);
            itemView.findViewById(R.id.tv_card_type).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is read at click time rather than captured from i, because
                    // deleting an earlier row shifts this row's position.
                    selectedCardPos = binding.llCardMore.indexOfChild(itemView);
                    // With no card types cached, the presenter fetches them and setCardTypeDatas()
                    // later opens the picker for this same view.
                    if (cardTypeList == null || cardTypeList.size() == 0) {
                        mPresenter.getCardTypeList(view);
                        return;
                    }
                    OptionsPickerView pvCardType = pvCardTypeBuilder.build();
                    pvCardType.setPicker(cardTypeList);
                    pvCardType.show(view);
                    KeyboardUtils.hideSoftInput(itemView);
                }
            });
            itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //移除条目时同步移除对应的bean
                    int index = binding.llCardMore.indexOfChild(itemView);
                    // The index is taken before removal, because removing the view changes its
                    // index.
                    binding.llCardMore.removeView(itemView);
                    // The bounds check leaves the list untouched if the row is no longer a child.
                    if (index >= 0 && index < cardBeanList.size()) {
                        cardBeanList.remove(index);
                    }
                }
            });
            itemView.findViewById(R.id.tv_expiry_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedCardPos = binding.llCardMore.indexOfChild(itemView);
                    // Records which bean the shared expiry picker's callback should update before
                    // showing it.
                    pvExpiryDateTime.show(view);
                    KeyboardUtils.hideSoftInput(view);
                }
            });

        }

    }

    /**
     * 新增一个空白的证件条目,并加入集合中
     */
    private void addBlankCards() {
        // Adds a row with an empty CardBean. The bean is appended just before the view so both
        // lists keep the same length and order.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.campsite_item_traveler_card_info, binding.llCardMore, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        itemView.setLayoutParams(lp);
        // A new CardBean has no name, validity or id, so checkCardInfo() rejects the save until
        // the user fills this row or deletes it.
        cardBeanList.add(new CampsiteTravelerItemBean.CardBean());
        binding.llCardMore.addView(itemView);
        itemView.findViewById(R.id.tv_card_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lookup as in showMoreCards(): the position is read when the click happens,
                // so it stays correct after earlier rows are deleted.
                selectedCardPos = binding.llCardMore.indexOfChild(itemView);
                if (cardTypeList == null || cardTypeList.size() == 0) {
                    mPresenter.getCardTypeList(view);
                    return;
                }
                OptionsPickerView pvCardType = pvCardTypeBuilder.build();
                pvCardType.setPicker(cardTypeList);
                pvCardType.show(view);
                KeyboardUtils.hideSoftInput(itemView);
            }
        });
        itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //移除条目时同步移除对应的bean
                int index = binding.llCardMore.indexOfChild(itemView);
                binding.llCardMore.removeView(itemView);
                if (index >= 0 && index < cardBeanList.size()) {
                    cardBeanList.remove(index);
                }
            }
        });
        itemView.findViewById(R.id.tv_expiry_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores this row's current position so the date picker writes into the matching
                // bean.
                selectedCardPos = binding.llCardMore.indexOfChild(itemView);
                pvExpiryDateTime.show(view);
                KeyboardUtils.hideSoftInput(view);
            }
        });
    }

    /**
     * 检查证件信息：每张证件的信息都要填全
     * 1、 先把输入的卡号放进bean
     * 2、再判断哪些字段没有填
     */
    private boolean checkCardInfo() {
        // With no cards there is nothing to check, so the save may go ahead.
        if (cardBeanList == null || cardBeanList.size() == 0) {
            return true;
        }
        //先把输入的卡号放进bean
        for (int i = 0; i < binding.llCardMore.getChildCount(); i++) {
            EditText et = binding.llCardMore.getChildAt(i).findViewById(R.id.et_card_number);
            cardBeanList.get(i).setCardCode(et.getText().toString());
        }

        //再判断哪些字段没有填
        for (int i = 0; i < cardBeanList.size(); i++) {
            CampsiteTravelerItemBean.CardBean cardBean = cardBeanList.get(i);
            // An id of 0 counts as no card type chosen, which is how a blank CardBean from
            // addBlankCards() is caught.
            if (StringUtils.isEmpty(cardBean.getCardCode()) || StringUtils.isEmpty(cardBean.getCardName())
                    || StringUtils.isEmpty(cardBean.getCardValidity()) || cardBean.getCardId() == 0) {
                ToastUtil.showToast("请补全证件信息");
                return false;
            }
        }

        return true;
    }
}
