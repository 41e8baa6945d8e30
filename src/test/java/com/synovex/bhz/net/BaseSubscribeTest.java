/*
 * Checks how BaseSubscribe calls map server answers to a listener. Each test passes a Result
 * wrapped in an OnSuccessAndFaultSub, waits on the main looper for one callback, then checks the
 * text. The error cases cover an expired login, an error body, a body without the usual envelope
 * and a refused connection. The last test calls endpoints no screen uses and also reads the
 * replacement's state.
 */
package com.synovex.bhz.net;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synovex.bhz.TestSupport;
import com.synovex.bhz.event.BackHomeEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseSubscribeTest {

    /**
     * Keeps the success JSON or the fault message; both stay null until a callback arrives.
     */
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
            // After the 10 s limit both fields may still be null, so the asserts that follow fail
            // rather than hang.
            TestSupport.await(() -> success != null || fault != null);
            return this;
        }
    }

    /**
     * The class and its handler are public so EventBus can find and invoke the subscriber by
     * reflection.
     */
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
    public void code403WithoutTokenPostsBackHomeToLoginAndFaults() {
        HomeEvents home = new HomeEvents();
        // Registered before the call so that the BackHomeEvent posted on the 403 is caught.
        EventBus.getDefault().register(home);
        try {
            Result r = new Result();
            // No signIn ran, so the request carries no token and the replacement answers 403.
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
        // Id 999 is not in the replacement, which answers with an error body whose message becomes
        // the fault.
        BaseSubscribe.articleDetail("999", r.sub());
        assertEquals("文章不存在", r.await().fault);
    }

    @Test
    public void bodyWithoutTheEnvelopeStillFaults() {
        // A 200 answer whose body is not the JSON envelope still ends in onFault, with the generic
        // message.
        TestSupport.answerEveryCall(200, "<html>维护中</html>");
        Result r = new Result();
        BaseSubscribe.categoryList(r.sub());
        assertEquals("服务器开了小差，请稍后重试", r.await().fault);
        assertNull(r.success);
    }

    @Test
    public void connectionFailureIsMappedToItsMessage() throws Exception {
        int port;
        // Binding port 0 takes a free port, and closing it at once leaves nothing listening there,
        // so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("bhz.base_url", "http://localhost:" + port + "/");
        Result r = new Result();
        BaseSubscribe.categoryList(r.sub());
        // The fault text is the assert message, so a failure shows what came back.
        assertTrue(r.await().fault, r.fault.startsWith("网络连接超时:"));
    }

    private static String call(Consumer<OnSuccessAndFaultSub> request) {
        Result r = new Result();
        request.accept(r.sub());
        // Every call made through this helper must succeed; any fault fails the test.
        assertNull(r.await().fault);
        return r.success;
    }

    /** The calls that no screen makes reach the replacement and answer from its state and the request. */
    @Test
    public void callsThatNoScreenMakesAnswerFromTheStateAndTheRequest() {
        // With user 1 signed in, the pupil and contest answers below are that user's.
        TestSupport.signIn("1");
        HashMap<String, String> params = new HashMap<>();
        params.put("pupilId", "2");
        params.put("code", "wx_code_1");
        assertEquals("{\"reward\":\"0.10\"}", call(sub -> BaseSubscribe.takeSupervisePupilPacket(params, sub)));
        assertTrue(call(BaseSubscribe::pupilRewardInfo).startsWith("{\"pupilNum\":2,\"validPupilNum\":1,\"rewardTotal\":\"6.00\""));
        assertTrue(call(BaseSubscribe::pupilRewardRule).contains("徒弟首次转发，师傅得3元奖励。"));
        assertTrue(call(BaseSubscribe::activityList).contains("\"id\":2,\"title\":\"上周收徒大赛\",\"startTime\":\"上周一\",\"endTime\":\"上周日\",\"status\":\"已结束\""));
        assertTrue(call(sub -> BaseSubscribe.pupilContestInfo(new HashMap<>(), sub)).startsWith("{\"id\":1,\"title\":\"本周收徒大赛\""));
        assertTrue(call(sub -> BaseSubscribe.pupilContestPrevious(new HashMap<>(), sub)).startsWith("{\"list\":[{\"id\":2,"));
        assertEquals("{\"reward\":\"50.00\"}", call(sub -> BaseSubscribe.takePupilContestPacket("2", sub)));
        // Taking the packet records user 1 in the contest at index 1 of the replacement's state.
        assertTrue(TestSupport.backend.state.contests.get(1).taken.contains(1));
        assertTrue(call(sub -> BaseSubscribe.bindWechatValidate(params, sub)).contains("\"canBind\":true"));
        call(sub -> BaseSubscribe.bindWechat(params, sub));
        // Binding stores the code from params on the first seeded user.
        assertEquals("wx_code_1", TestSupport.backend.state.users.get(0).wechatCode);
    }
}
