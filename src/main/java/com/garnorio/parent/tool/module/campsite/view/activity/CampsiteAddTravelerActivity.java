/*
 * Collects a new traveler's names, sex, birthday, phone and any number of ID documents, checks
 * them, and hands one CampsiteTravelerItemBean to the presenter; addTravelerSuccess then closes
 * the screen. Document rows on screen and entries in cardBeanList are matched by position. Each
 * picker writes into the bean at selectedCardPos, which a click sets just before the picker opens,
 * while typed numbers are copied into the beans only when saving is checked. Card types are
 * fetched from the presenter the first time they are needed and arrive through setCardTypeDatas.
 * Birthday and sex are kept in fields, not read from views.
 */
package com.garnorio.parent.tool.module.campsite.view.activity;

import android.app.Activity;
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
import com.garnorio.parent.tool.databinding.CampsiteActivityAddTravelerBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteAddTravelerSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteCardItemBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;
import com.garnorio.parent.tool.module.campsite.presenter.CampsiteAddTravelerPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增出行人
 * <p>
 * The first document row is part of the layout (card 0); "add document" appends more rows to
 * llCardMore (card i + 1 for child i). The first row's delete button empties it; a fully empty
 * first row means "no document".
 */
public class CampsiteAddTravelerActivity extends BaseMVPActivity<CampsiteAddTravelerPresenter, CampsiteActivityAddTravelerBinding>
        implements CampsiteAddTravelerSet.View, OnOptionsSelectListener {

    /**
     * One picker serves every row: the label passed to show(view) gets the text and
     * selectedCardPos picks the bean.
     */
    private TimePickerView pvExpiryDateTime;//到期日期
    private TimePickerView pvBirthdayTime;//生日日期
    /**
     * Kept as a builder so that a fresh picker is built on each open, reading the current
     * cardTypeList.
     */
    private OptionsPickerBuilder pvCardTypeBuilder;//证件类型

    /**
     * Set only by the birthday picker, so it stays null until a date is picked, and
     * validateCanSave rejects that.
     */
    private String birthday;//生日
    private int sex = -1;//性别 1男 2女 -1未选

    /**
     * Starts empty, so the first tap on a type label triggers the request; setCardTypeDatas may
     * replace it with null, which showCardTypePicker also treats as not loaded.
     */
    private List<CampsiteCardItemBean> cardTypeList = new ArrayList<>();
    /**
     * Index 0 is the fixed row of the layout, index i + 1 the i-th row of llCardMore.
     */
    private List<CampsiteTravelerItemBean.CardBean> cardBeanList = new ArrayList<>();

    /**
     * Taken from the schedule_id extra; it stays null when there are no extras or the key is
     * absent.
     */
    private String scheduleId;//行程ID
    /**
     * Shared by the type and expiry pickers; whichever row was tapped last owns the next
     * selection.
     */
    private int selectedCardPos;//选择的证件卡片索引
    /**
     * The card type label tapped before the types arrived; the picker opens on it when they do.
     */
    private View pendingCardTypeView;

    /**
     * Stores scheduleId under schedule_id, the key getBundleExtras reads back.
     */
    public static void start(@NonNull Activity context, String scheduleId) {
        Intent intent = new Intent(context, CampsiteAddTravelerActivity.class);
        intent.putExtra("schedule_id", scheduleId);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.campsite_activity_add_traveler;
    }

    @Override
    protected CampsiteAddTravelerPresenter getPresenter() {
        return new CampsiteAddTravelerPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            scheduleId = extras.getString("schedule_id");
        }
    }

    @Override
    protected void initView() {
        // Gives the layout the activity whose click(View) it calls; the labels handled in click
        // get no listener in code.
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(R.string.campsite_add_traveler);
        // Bean for the fixed row; it must exist before a picker writes to index 0 or checkCardInfo
        // reads it.
        cardBeanList.add(new CampsiteTravelerItemBean.CardBean());
        initExpiryDateTimer();
        initBirthdayTimer();
        initCardType();
    }

    @Override
    protected void setListener() {
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed row cannot be removed, so it is emptied instead.
                cardBeanList.set(0, new CampsiteTravelerItemBean.CardBean());
                // The labels and the number field are cleared as well, so the screen matches the
                // fresh bean, since typed numbers reach the bean only at save time.
                binding.tvCardType.setText(null);
                binding.etCardNumber.setText(null);
                binding.tvExpiryDate.setText(null);
            }
        });
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.vback:
                finish();
                break;
            case R.id.tv_card_type:
                // The fixed row is always bean 0.
                showCardTypePicker(view, 0);
                break;
            case R.id.tv_expiry_date:
                // Must be set before show, so that onTimeSelect writes into the fixed row's bean.
                selectedCardPos = 0;
                pvExpiryDateTime.show(view);
                KeyboardUtils.hideSoftInput(view);
                break;
            case R.id.fl_add_card:
                addBlankCard();
                break;
            case R.id.tv_save_info:
                // validateCanSave also copies the typed card numbers into the beans, so it has to
                // run before saveData.
                if (!validateCanSave()) {
                    return;
                }
                saveData();
                break;
            case R.id.tv_birthday:
                KeyboardUtils.hideSoftInput(this);
                // Shown with no view; its listener writes only the birthday field, and the finish
                // button puts the text on tvBirthday.
                pvBirthdayTime.show();
                break;
            case R.id.tv_sex_man:
                // sex stays -1 until one of the two is tapped; the colors mark the current choice.
                sex = 1;
                binding.tvSexMan.setTextColor(getResources().getColor(R.color.red_FB9C84));
                binding.tvSexWoman.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_sex_woman:
                sex = 2;
                binding.tvSexMan.setTextColor(getResources().getColor(R.color.black));
                binding.tvSexWoman.setTextColor(getResources().getColor(R.color.red_FB9C84));
                break;
        }
    }

    private void initExpiryDateTimer() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // If the current year is Y, the range runs from 1 January of Y-10 to 31 December of Y+50.
        startDate.set(startDate.get(Calendar.YEAR) - 10, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 50, Calendar.DECEMBER, 31);

        pvExpiryDateTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // v is the expiry label given to show(view)
                ((TextView) v).setText(TimeUtil.getStrTime(date.getTime()));
                ((TextView) v).setTextColor(getResources().getColor(R.color.black));
                // The label and the bean get the same formatted text, so what is shown is what is
                // saved.
                cardBeanList.get(selectedCardPos).setCardValidity(TimeUtil.getStrTime(date.getTime()));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's date before the
                                // dialog closes.
                                pvExpiryDateTime.returnData();
                                pvExpiryDateTime.dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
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

    private void initBirthdayTimer() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar counts months from 0, so month 0 is January; the end is the moment the picker
        // is built, which keeps future birthdays out.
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
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData stores the chosen date in birthday first
                                pvBirthdayTime.returnData();
                                pvBirthdayTime.dismiss();
                                // Cancel skips returnData, so both birthday and the label keep the
                                // last confirmed date.
                                binding.tvBirthday.setText(birthday);
                                binding.tvBirthday.setTextColor(getResources().getColor(R.color.black));
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

    private void initCardType() {
        // This activity receives onOptionsSelect for every picker built from this builder.
        pvCardTypeBuilder = new OptionsPickerBuilder(mContext, this)
                .setSubmitColor(getResources().getColor(R.color.red_FC7B87))
                .setCancelColor(getResources().getColor(R.color.black))
                .setDividerColor(Color.GRAY)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.6f);
    }

    /**
     * Opens the card type picker on this label; the types are fetched first when not loaded yet.
     */
    private void showCardTypePicker(View cardTypeView, int cardPos) {
        // Recorded before the load check, so the row is still known when setCardTypeDatas reopens
        // the picker.
        selectedCardPos = cardPos;
        KeyboardUtils.hideSoftInput(this);
        // With no types yet, the label is remembered and the presenter is asked; nothing opens
        // now.
        if (cardTypeList == null || cardTypeList.size() == 0) {
            pendingCardTypeView = cardTypeView;
            mPresenter.getCardTypeList();
            return;
        }
        // show(cardTypeView) makes that label the v passed back to onOptionsSelect.
        OptionsPickerView pvCardType = pvCardTypeBuilder.build();
        pvCardType.setPicker(cardTypeList);
        pvCardType.show(cardTypeView);
    }

    @Override
    public void setCardTypeDatas(List<CampsiteCardItemBean> list) {
        cardTypeList = list;
        // Cleared before use, so a later list that arrives with no pending tap opens nothing; an
        // empty or null list drops the tap.
        View view = pendingCardTypeView;
        pendingCardTypeView = null;
        if (view != null && list != null && list.size() > 0) {
            // selectedCardPos still holds the row from the tap that asked for the list, unless the
            // expiry picker changed it in the meantime.
            showCardTypePicker(view, selectedCardPos);
        }
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Rows inflated by addBlankCard reuse the tv_card_type id, so this check passes for every
        // row; the bean is chosen by selectedCardPos.
        if (v.getId() == R.id.tv_card_type) {
            ((TextView) v).setText(cardTypeList.get(options1).getEnumValue());
            ((TextView) v).setTextColor(getResources().getColor(R.color.black));
            // Both the id and the name are stored, because checkCardInfo needs a non-zero cardId
            // and a non-empty cardName.
            cardBeanList.get(selectedCardPos).setCardId(cardTypeList.get(options1).getEnumId());
            cardBeanList.get(selectedCardPos).setCardName(cardTypeList.get(options1).getEnumValue());
        }
    }

    @Override
    public void addTravelerSuccess() {
        finish();
    }

    /**
     * 新增一个空白的证件条目, 并加入集合中
     */
    private void addBlankCard() {
        // Passing false returns the row itself instead of the parent, so it can be attached with
        // addView below.
        final View itemView = LayoutInflater.from(mContext).inflate(R.layout.campsite_item_traveler_card_info, binding.llCardMore, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, own height.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // The bean and the view are appended together, so child i of llCardMore keeps lining up
        // with bean i + 1.
        cardBeanList.add(new CampsiteTravelerItemBean.CardBean());
        binding.llCardMore.addView(itemView);
        itemView.findViewById(R.id.tv_card_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is looked up at click time, because deleting an earlier row shifts
                // this one: with rows A, B, C as children 0 to 2 (beans 1 to 3), deleting A makes
                // C child 1, bean 2.
                showCardTypePicker(view, binding.llCardMore.indexOfChild(itemView) + 1);
            }
        });
        itemView.findViewById(R.id.tv_expiry_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same live lookup as for the type label.
                selectedCardPos = binding.llCardMore.indexOfChild(itemView) + 1;
                pvExpiryDateTime.show(view);
                KeyboardUtils.hideSoftInput(view);
            }
        });
        itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the row and its bean go together
                int index = binding.llCardMore.indexOfChild(itemView) + 1;
                binding.llCardMore.removeView(itemView);
                // The index was read before removeView; read afterwards it would be -1 + 1 = 0 and
                // remove the fixed row's bean.
                cardBeanList.remove(index);
            }
        });
    }

    private boolean validateCanSave() {
        // Checks run in screen order and stop at the first failure, so only one toast shows.
        if (StringUtils.isEmpty(binding.etChineseName.getText().toString())) {
            ToastUtil.showToast(R.string.campsite_name_chinese_hint);
            return false;
        }
        if (StringUtils.isEmpty(binding.etPinyinName.getText().toString())) {
            ToastUtil.showToast(R.string.campsite_name_pinyin_hint);
            return false;
        }
        if (StringUtils.isEmpty(binding.etEnglishName.getText().toString())) {
            ToastUtil.showToast(R.string.campsite_name_english_hint);
            return false;
        }
        if (sex == -1) {
            ToastUtil.showToast(R.string.campsite_select_sex);
            return false;
        }
        if (StringUtils.isEmpty(birthday)) {
            ToastUtil.showToast(R.string.campsite_birthday_hint);
            return false;
        }
        if (StringUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtil.showToast(R.string.campsite_phone_hint);
            return false;
        }
        // Card checks come last, so a missing name is reported before any document problem.
        return checkCardInfo();
    }

    /**
     * Copies the typed numbers into the beans, then requires every row to be complete; only a
     * fully empty fixed row is left out.
     */
    private boolean checkCardInfo() {
        // Until this point the numbers live only in the EditTexts; the pickers have already filled
        // type and expiry.
        cardBeanList.get(0).setCardCode(binding.etCardNumber.getText().toString());
        for (int i = 0; i < binding.llCardMore.getChildCount(); i++) {
            EditText et = binding.llCardMore.getChildAt(i).findViewById(R.id.et_card_number);
            // Child i maps to bean i + 1, the same offset the click handlers use.
            cardBeanList.get(i + 1).setCardCode(et.getText().toString());
        }
        for (int i = 0; i < cardBeanList.size(); i++) {
            CampsiteTravelerItemBean.CardBean cardBean = cardBeanList.get(i);
            // Only row 0 may be skipped when empty; an added row left blank fails here and blocks
            // saving until it is deleted.
            if (i == 0 && isEmptyCard(cardBean)) {
                continue;
            }
            // A row with a number but no type fails here, and so does one with type and expiry but
            // a blank number.
            if (StringUtils.isEmpty(cardBean.getCardCode()) || StringUtils.isEmpty(cardBean.getCardName())
                    || StringUtils.isEmpty(cardBean.getCardValidity()) || cardBean.getCardId() == 0) {
                ToastUtil.showToast(R.string.campsite_complete_card_info);
                return false;
            }
        }
        return true;
    }

    /**
     * Empty means all four fields are unset; any single filled field makes the fixed row count,
     * and then it needs the rest.
     */
    private boolean isEmptyCard(CampsiteTravelerItemBean.CardBean cardBean) {
        return StringUtils.isEmpty(cardBean.getCardCode()) && StringUtils.isEmpty(cardBean.getCardName())
                && StringUtils.isEmpty(cardBean.getCardValidity()) && cardBean.getCardId() == 0;
    }

    private void saveData() {
        List<CampsiteTravelerItemBean.CardBean> cards = new ArrayList<>();
        for (int i = 0; i < cardBeanList.size(); i++) {
            // Mirrors the skip in checkCardInfo, so an empty fixed row is not sent and every
            // checked row is.
            if (i == 0 && isEmptyCard(cardBeanList.get(0))) {
                continue;
            }
            cards.add(cardBeanList.get(i));
        }
        // travelerId and campsiteId are left unset; the schedule comes from the intent, and
        // birthday and sex come from fields rather than views.
        CampsiteTravelerItemBean bean = new CampsiteTravelerItemBean();
        bean.setScheduleId(scheduleId);
        bean.setNameChs(binding.etChineseName.getText().toString());
        bean.setNamePinyin(binding.etPinyinName.getText().toString());
        bean.setNameEng(binding.etEnglishName.getText().toString());
        bean.setPhone(binding.etPhone.getText().toString());
        bean.setBirthday(birthday);
        bean.setTravelerType(1);
        bean.setSex(sex);
        bean.setTravelerCardsList(cards);
        // The screen closes only when the presenter calls addTravelerSuccess.
        mPresenter.addTraveler(bean);
    }
}
