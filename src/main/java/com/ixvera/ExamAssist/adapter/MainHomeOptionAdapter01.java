/*
 * Builds the home page's category grid as a single vlayout item holding a HorizontalGridView. On
 * the first bind a background thread fetches a list of integers, then switches to the UI thread to
 * wrap them in a SortAdapter and attach it. Each entry's index picks both its label, in
 * SortAdapter, and the screen opened on click. The SortAdapter constructor sets isLoad, after
 * which binds return at once, so the fetch and the click wiring run only in binds that happen
 * before a SortAdapter exists. The layout helper comes from the caller.
 */
package com.ixvera.ExamAssist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixvera.ExamAssist.MusicPalaceApplication;
import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.OptionItem;
import com.ixvera.ExamAssist.second.live.LiveHomeActivity;
import com.ixvera.ExamAssist.second.myclass.activity.OldExamCenterActivity;
import com.ixvera.ExamAssist.ui.HomeCommonSenseActivity;
import com.ixvera.ExamAssist.ui.HomeEarTrainingActivity;
import com.ixvera.ExamAssist.ui.HomeInstrumentalActivity;
import com.ixvera.ExamAssist.ui.HomeLinkMoreActivity;
import com.ixvera.ExamAssist.ui.HomeMasterClassActivity;
import com.ixvera.ExamAssist.ui.HomeMusicTheoryActivity;
import com.ixvera.ExamAssist.ui.HomeSightSingingActivity;
import com.ixvera.ExamAssist.ui.HomeVocalMusicActivity;
import com.ixvera.ExamAssist.ui.TestCenterActivity;
import com.ixvera.ExamAssist.utils.NetImageUtil;
import com.ixvera.ExamAssist.widget.HorizontalGridView;

import java.util.ArrayList;
import java.util.List;

public class MainHomeOptionAdapter01 extends DelegateAdapter.Adapter<MainHomeOptionAdapter01.HomeOptionViewHolder> {

	/**
	 * Held as an Activity because runOnUiThread and the start helpers below need one.
	 */
	private Activity mContext;
	private List<OptionItem> mList;
	private HomeOptionListener mListener;
	private LayoutInflater mInflater;
	private LayoutHelper mLayoutHelper;
	/**
	 * Set true by SortAdapter's constructor, not by the bind itself.
	 */
	private boolean isLoad = false;
	private SortAdapter adapter;

	public MainHomeOptionAdapter01(Activity context, LayoutHelper layoutHelper) {
		mList = new ArrayList<>();
		mContext = context;
		if (mInflater == null)
			mInflater = LayoutInflater.from(mContext);
		mLayoutHelper = layoutHelper;
	}

	public void refreshData(List<OptionItem> data) {
		mList.clear();
		if (data!=null) {
			mList.addAll(data);
		}
		notifyDataSetChanged();
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		// Returns the same helper instance given to the constructor on every call.
		return mLayoutHelper;
	}

	@Override
	public HomeOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new HomeOptionViewHolder
				(LayoutInflater.from(mContext).inflate(R.layout.item_home_option01, parent, false));
	}

	@Override
	public void onBindViewHolder(final HomeOptionViewHolder holder, int position) {
		if (isLoad) {
			return;
		}
		// The fetch runs off the UI thread; views are touched only inside the runOnUiThread block.
		new Thread(
				new Runnable() {
					@Override
					public void run() {
						// Requests 12 entries; the label and click switches below handle indexes 0
						// through 11, and any other index gets no label and no action.
						final List<Integer> urls = NetImageUtil.getUrls(12);
						mContext.runOnUiThread(
								new Runnable() {
									@Override
									public void run() {
										// Building the SortAdapter here flips isLoad, so binds
										// after this point leave the grid as it is.
										adapter = new SortAdapter(urls);
										holder.hgv.setAdapter(adapter);
									}
								}
						);
					}
				}
		).start();
		// Registered synchronously during the first bind, before the fetched adapter arrives.
		holder.hgv.setOnClickItemListener(
				new HorizontalGridView.OnClickItemListener() {
					@Override
					public void onClickItemListener(int position) {
						// This position is the grid entry index, shadowing the bind's row
						// position. Index 7 starts its screen with a plain Intent and index 10
						// goes through the application's openActivity helper, while the rest use
						// each screen's own static start method.
						switch (position) {
							//听音
							case 0:
								HomeEarTrainingActivity.start(mContext);
								break;

							//乐理
							case 1:
								HomeMusicTheoryActivity.start(mContext);
								break;

							//视唱
							case 2:
								HomeSightSingingActivity.start(mContext);
								break;

							//常识
							case 3:
								HomeCommonSenseActivity.start(mContext);
								break;

							//声乐
							case 4:
								HomeVocalMusicActivity.start(mContext);
								break;

							//器乐
							case 5:
								HomeInstrumentalActivity.start(mContext);
								break;

							//套题
							case 6:
								TestCenterActivity.start(mContext);
								break;

							//考试中心
							case 7:
								mContext.startActivity(new Intent(mContext, OldExamCenterActivity.class));
								break;

							//集训中心
							case 8:
								HomeMasterClassActivity.start(mContext);
								break;

							//相关链接
							case 9:
								// Indexes 9 and 11 open the same screen, told apart by the
								// TYPE_RELATE or TYPE_SCHOOL argument.
								HomeLinkMoreActivity.startWithType(mContext, HomeLinkMoreActivity.TYPE_RELATE);
								break;

							//直播
							case 10:
								MusicPalaceApplication.openActivity(mContext, LiveHomeActivity.class);
								break;

							//各大院校
							case 11:
								HomeLinkMoreActivity.startWithType(mContext, HomeLinkMoreActivity.TYPE_SCHOOL);
								break;
						}
					}
				}
		);
	}

	public void setListener(HomeOptionListener listener) {
		mListener = listener;
	}

	public interface HomeOptionListener {
		void onItemClicked(int position, OptionItem data);
	}

	@Override
	public int getItemCount() {
		// Always one row; the options live inside the nested grid.
		return 1;
	}

	public class SortAdapter extends HorizontalGridView.Adapter {

		/**
		 * data is the integer list fetched through NetImageUtil.
		 */
		public SortAdapter(List<Integer> data) {
			super(data);
			isLoad = true;
		}

		@Override
		public int onBindItemLayout() {
			return R.layout.item_home_sort;
		}

		@Override
		public void onBindViewHolder(HorizontalGridView.ViewHolder holder, Object data, int position, final int index) {
			final ImageView ivOptionIcon = (ImageView) holder.itemView.findViewById(R.id.iv_option_icon);
			final TextView tvOptionName = (TextView) holder.itemView.findViewById(R.id.tv_option_name);
			// Each entry is cast back to int and used as a drawable resource id.
			ivOptionIcon.setImageResource((int) data);
			// index is the entry's place in the grid and must line up with the click switch above,
			// since both map the same index to the same option.
			switch (index) {
				case 0:
					tvOptionName.setText("听音");
					break;
				case 1:
					tvOptionName.setText("乐理");
					break;
				case 2:
					tvOptionName.setText("视唱");
					break;
				case 3:
					tvOptionName.setText("常识");
					break;
				case 4:
					tvOptionName.setText("声乐");
					break;
				case 5:
					tvOptionName.setText("器乐");
					break;
				case 6:
					tvOptionName.setText("套题");
					break;
				case 7:
					tvOptionName.setText("考试中心");
					break;
				case 8:
					tvOptionName.setText("集训中心");
					break;
				case 9:
					tvOptionName.setText("相关链接");
					break;
				case 10:
					tvOptionName.setText("直播");
					break;
				case 11:
					tvOptionName.setText("各大院校");
					break;
				default:
					break;
			}
		}
	}

	public class HomeOptionViewHolder extends BaseRecyclerViewHolder {

		private HorizontalGridView hgv;

		public HomeOptionViewHolder(View itemView) {
			super(itemView);
			hgv = (HorizontalGridView) itemView.findViewById(R.id.hgv);
		}
	}

}
