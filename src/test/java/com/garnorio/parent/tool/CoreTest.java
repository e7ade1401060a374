/*
 * Checks how ApiException.errorDo turns a failed request into a code and a toast, once for an HTTP
 * error answer from BackendServer and once for a refused connection. It also checks that
 * UserManager keeps a stored user until logout. Both request tests go through failureOf, which
 * subscribes to Api.test and returns the error the subscriber received.
 */
package com.garnorio.parent.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.module.retrofit.ApiException;
import com.common.module.retrofit.RetrofitHelper;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.backend.BackendServer;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.NetworkInterceptor;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the core rests on: request failures turned into codes and toasts, and the stored
 * session.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private static Throwable failureOf(Api api) {
        // Holds whatever the error callback receives; it stays null when the call succeeds, so the
        // caller then gets null back.
        AtomicReference<Throwable> error = new AtomicReference<>();
        // RxJavaCallAdapterFactory.create() runs the call on the subscribing thread
        api.test(new HashMap<String, Object>()).subscribe(model -> { }, error::set);
        // Read straight after subscribe. If the error callback had not run by then, this would
        // return null and the assertions on the code would fail.
        return error.get();
    }

    @Test
    public void errorDoGivesTheHttpCodeOfAnErrorAnswer() {
        BackendServer.start();
        // The base service points at the running BackendServer, whose answer to this test request
        // is an HTTP error rather than a model.
        Throwable error = failureOf(Api.Builder.getBaseService());

        // errorDo returns the HTTP status of the error answer, 404 here, and shows the
        // server-error toast checked on the next line.
        assertEquals(404, ApiException.errorDo(error));
        assertEquals("Error:服务器异常，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorDoGivesMinusTwoWhenTheConnectionIsRefused() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port. The try-with-resources closes the socket before
        // the request, so nothing listens on that port and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Api api = RetrofitHelper.getInstance()
                .getRetrofit("http://127.0.0.1:" + closedPort + "/", new NetworkInterceptor())
                .create(Api.class);

        // A refused connection gives -2 and the no-network toast, not an HTTP status.
        assertEquals(-2, ApiException.errorDo(failureOf(api)));
        assertEquals("页面无网络请稍后再试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userManagerKeepsTheLoggedInUserUntilLogout() {
        UserInfoBean user = JsonUtils.jsonToEntity(
                "{\"token\":{\"token\":\"t-42\"},\"ryToken\":\"ry\",\"parentInfo\":{\"parentId\":7}}",
                UserInfoBean.class);
        // The user goes into the singleton, which outlives this test; the logout at the end
        // empties it again.
        UserManager.getInstance().setUserInfo(user);

        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("t-42", UserManager.getInstance().getToken());
        assertEquals(7, UserManager.getInstance().getUserInfo().getParentInfo().getParentId());

        UserManager.getInstance().logout();

        assertFalse(UserManager.getInstance().isLogin());
        // After logout the token reads as an empty string, not null, while the user info itself is
        // null.
        assertEquals("", UserManager.getInstance().getToken());
        assertNull(UserManager.getInstance().getUserInfo());
    }
}
