package com.synovex.bhz.net;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synovex.bhz.TestSupport;
import com.synovex.bhz.bean.CapitalInfoBean;
import com.synovex.bhz.event.BackHomeEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.ForwardGivinPacketListBean;
import com.synovex.bhz.util.GsonUtil;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseSubscribeTest {

    static class Result implements OnSuccessAndFaultListener {
        String success, fault;

        @Override
        public void onSuccess(String jsonStr) {
            success = jsonStr;
        }

        @Override
        public void onFault(String errorMsg) {
            fault = errorMsg;
        }

        OnSuccessAndFaultSub sub() {
            return new OnSuccessAndFaultSub(this);
        }

        Result await() {
            TestSupport.await(() -> success != null || fault != null);
            return this;
        }
    }

    public static class HomeEvents {
        BackHomeEvent event;

        @Subscribe
        public void onEvent(BackHomeEvent e) {
            event = e;
        }
    }

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void successReachesOnSuccessWithTheData() {
        TestSupport.signIn("1");
        Result r = new Result();
        BaseSubscribe.capitalInfo(r.sub());
        CapitalInfoBean bean = GsonUtil.fromJson(r.await().success, CapitalInfoBean.class);
        assertEquals("35.60", bean.getBalance());
        assertEquals("9.40", bean.getIncomeSum());
    }

    @Test
    public void code403WithoutTokenPostsBackHomeToLoginAndFaults() {
        HomeEvents home = new HomeEvents();
        EventBus.getDefault().register(home);
        try {
            Result r = new Result();
            BaseSubscribe.userinfo(r.sub());
            assertEquals("登录已失效，请重新登录", r.await().fault);
            assertNull(r.success);
            assertTrue(home.event.isOpenLogin());
        } finally {
            EventBus.getDefault().unregister(home);
        }
    }

    @Test
    public void httpErrorBodyGivesErrorBeanMessage() {
        Result r = new Result();
        BaseSubscribe.articleDetail("999", r.sub());
        assertEquals("文章不存在", r.await().fault);
    }

    @Test
    public void connectionFailureIsMappedToItsMessage() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("bhz.base_url", "http://localhost:" + port + "/");
        Result r = new Result();
        BaseSubscribe.categoryList(r.sub());
        assertTrue(r.await().fault, r.fault.startsWith("网络连接超时:"));
    }

    @Test
    public void forwardPacketTakenOnceShowsReceivedAndCannotBeTakenAgain() {
        TestSupport.signIn("1");
        Result take = new Result();
        BaseSubscribe.takeForwardGivenPacket("1", take.sub());
        assertEquals("{\"reward\":\"0.50\"}", take.await().success);

        Result list = new Result();
        BaseSubscribe.forwardGivenPacketList(new HashMap<>(), list.sub());
        List<ForwardGivinPacketListBean.ListBean> packets = GsonUtil.fromJson(list.await().success, ForwardGivinPacketListBean.class).getList();
        assertTrue(packets.stream().anyMatch(p -> "1".equals(p.getId()) && p.isIsReceived() && !p.isIsExpired()));
        assertTrue(packets.stream().anyMatch(p -> "2".equals(p.getId()) && p.isIsExpired() && !p.isIsReceived()));

        Result again = new Result();
        BaseSubscribe.takeForwardGivenPacket("1", again.sub());
        assertEquals("红包已领取", again.await().fault);
        Result expired = new Result();
        BaseSubscribe.takeForwardGivenPacket("2", expired.sub());
        assertEquals("红包已过期", expired.await().fault);
    }
}
