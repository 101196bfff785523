package com.ixvera.ExamAssist.bean.resp;

/**
 * 分页列表，有的接口放在 data，有的放在 list。
 * The lists are inherited from InfoListBean, which has no type parameter: the raw GetListBean that most
 * callers write then still gives List<GetInfoBean> (a raw type erases only its own members), and gson,
 * handed GetListBean.class, still fills GetInfoBean items.
 */
public class GetListBean<T extends GetInfoBean> extends InfoListBean {
}
