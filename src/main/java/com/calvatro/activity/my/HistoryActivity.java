/*
 * Lists products stored in a local table, either browse history or collections depending on the
 * "histroy_type" extra, and lets the user open, swipe-delete or batch-delete them. loadHistroy
 * reads the table, fills the adapter and resets to normal mode; it runs at start and after each
 * deletion. The right title text doubles as the mode flag: "完成" means edit mode, in which each
 * row's selection box and the bottom delete bar are shown. Check states live on the Product items,
 * and the check-all box is kept in step with them in both directions.
 */
package com.calvatro.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatro.activity.shopping.ProductInfoActivity;
import com.calvatro.adapter.ListAdapter;
import com.calvatro.base.BaseActivity;
import com.calvatro.bean.Product;
import com.calvatro.db.DBFactory;
import com.calvatro.deletelistview.SwipeMenu;
import com.calvatro.deletelistview.SwipeMenuCreator;
import com.calvatro.deletelistview.SwipeMenuItem;
import com.calvatro.deletelistview.SwipeMenuListView;
import com.calvatro.library.inject.ViewInject;
import com.calvatro.library.inject.ViewUtils;
import com.calvatro.util.UIUtil;
import com.calvatro.yh.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values of the "histroy_type" intent extra that choose which table is shown; browse history
     * is the default.
     */
    public final static int BROWSE_HISTORY = 0;
    public final static int COLLECTION_HISTORY = 1;

    @ViewInject(R.id.left)
    private ImageView mLeftImg;
    @ViewInject(R.id.right)
    private TextView mRightTxt;
    @ViewInject(R.id.title)
    private TextView mTitle;
    @ViewInject(R.id.history_tip)
    private TextView mHistoryTipTxt;
    @ViewInject(R.id.bottom)
    private RelativeLayout mBottomRl;
    @ViewInject(R.id.checkAll)
    private CheckBox mCheckAll;
    @ViewInject(R.id.delete)
    private Button mDeleteBtn;
    @ViewInject(R.id.history_list)
    private SwipeMenuListView mHistoryLt;
    @ViewInject(R.id.checkAllLin)
    private LinearLayout mCheckAllLin;
    /**
     * Read once in initMyData and used again to word the delete prompt.
     */
    private int histroy_type;
    private ListAdapter adapter;
    /**
     * Table name passed to DBFactory for both reads and deletes.
     */
    private String table;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ViewUtils.inject(this);
        initMyData();
        addListener();
    }

    private void initMyData() {
        // Overrides getView so rows built or recycled after a mode change also get the right
        // selection-box visibility, since the loops in onClick only reach rows currently on
        // screen.
        adapter = new ListAdapter(mContext) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.findViewById(R.id.select_fl).setVisibility(mRightTxt.getText().toString().equals("完成") ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        // A missing extra falls back to browse history.
        histroy_type = getIntent().getIntExtra("histroy_type", BROWSE_HISTORY);
        if (histroy_type == BROWSE_HISTORY) {
            mTitle.setText(R.string.browse_history);
            table = "browse_record";
            mHistoryTipTxt.setText(R.string.browse_tip);
        } else if (histroy_type == COLLECTION_HISTORY) {
            mTitle.setText(R.string.collection);
            table = "collection";
            mHistoryTipTxt.setText(R.string.collection_tip);
        }
        loadHistroy();
    }

    private void loadHistroy() {
        // Each load re-reads the whole table, so after a deletion the list matches the database.
        List<Product> list = DBFactory.newInstance(this).findObjects(Product.class, table);
        // Resetting to normal mode here means any deletion also ends edit mode.
        mRightTxt.setText("编辑");
        mBottomRl.setVisibility(View.GONE);
        // A null or empty list shows the tip text and hides the edit button.
        if (list != null && list.size() > 0) {
            mHistoryLt.setVisibility(View.VISIBLE);
            mHistoryTipTxt.setVisibility(View.GONE);
            mRightTxt.setVisibility(View.VISIBLE);
            adapter.setDatas(list);
            mHistoryLt.setAdapter(adapter);
        } else {
            mHistoryLt.setVisibility(View.GONE);
            mHistoryTipTxt.setVisibility(View.VISIBLE);
            mRightTxt.setVisibility(View.GONE);
        }
    }

    private void addListener() {
        mLeftImg.setOnClickListener(this);
        mRightTxt.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mHistoryLt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The product page receives a JSON string holding only mpsId under "params"; if
                // building it throws, nothing opens.
                Intent intent = new Intent(mContext, ProductInfoActivity.class);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mpsId", (((Product) adapter.getItem(position)).mpsId));
                    intent.putExtra("params", jsonObject.toString());
                    startActivity(intent);
                } catch (JSONException e) {
                }
            }
        });
        mHistoryLt.setMenuCreator(getSwipeMenuCreator(mContext));
        mHistoryLt.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Deletes by mpId from the current table, then reloads so the row disappears.
                DBFactory.newInstance(mContext).deleteByMpId(table, ((Product) adapter.getItem(position)).mpId);
                loadHistroy();
                return false;
            }
        });
        adapter.setOnItemCheckdChangedListener(new ListAdapter.OnItemCheckedChangedListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: three items with two checked; checking the third finds none unchecked
                // and ticks check-all. Unchecking any item clears check-all at once.
                if (isChecked) {
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (!(((Product) adapter.getItem(i)).isChecked())) {
                            mCheckAll.setChecked(false);
                            return;
                        }
                    }
                    mCheckAll.setChecked(true);
                } else {
                    mCheckAll.setChecked(false);
                }
            }
        });
        mCheckAllLin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                // Entering edit mode shows the selection box on each visible row together with the
                // bottom bar; leaving it hides both.
                if (mRightTxt.getText().toString().equals("编辑")) {
                    mRightTxt.setText("完成");
                    for (int i = 0; i < mHistoryLt.getChildCount(); i++) {
                        View frameLayout = mHistoryLt.getChildAt(i).findViewById(R.id.select_fl);
                        frameLayout.setVisibility(View.VISIBLE);
                        mBottomRl.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRightTxt.setText("编辑");
                    for (int i = 0; i < mHistoryLt.getChildCount(); i++) {
                        View frameLayout = mHistoryLt.getChildAt(i).findViewById(R.id.select_fl);
                        frameLayout.setVisibility(View.GONE);
                        mBottomRl.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.delete:
                String msg = "";
                if (histroy_type == BROWSE_HISTORY) {
                    msg = "确认清除所选浏览记录?";
                } else if (histroy_type == COLLECTION_HISTORY) {
                    msg = "确认清除所选收藏记录?";
                }
                // After the user confirms, only items whose checked flag is set are deleted, one
                // by one, and the reload then refreshes the list.
                showConfirmDialog(msg, new ConfirmOkListener() {
                    @Override
                    public void onClick() {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (((Product) adapter.getItem(i)).isChecked()) {
                                DBFactory.newInstance(mContext).deleteByMpId(table, ((Product) adapter.getItem(i)).mpId);
                            }
                        }
                        loadHistroy();
                    }
                });
                break;
            // Flips check-all first, then copies its new state to every item and redraws so the
            // row boxes follow.
            case R.id.checkAllLin:
                if (mCheckAll.isChecked()) {
                    mCheckAll.setChecked(false);
                } else {
                    mCheckAll.setChecked(true);
                }
                for (int i = 0; i < adapter.getCount(); i++) {
                    adapter.getItem(i).setChecked(mCheckAll.isChecked());
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds a swipe menu with a single delete item, 70 dp wide converted to pixels, with a white
     * title of size 18 on the fhs colour.
     */
    public SwipeMenuCreator getSwipeMenuCreator(final Context context) {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(context);
                item.setBackground(context.getResources().getDrawable(R.color.fhs));
                item.setWidth(UIUtil.dip2px(context, 70.0F));
                item.setTitle("删除");
                item.setTitleSize(18);
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);
            }

        };
        return creator;

    }
}
