/*
 * The backend replacement's endpoints, those of net.api.HttpApi: each answers the data of the
 * envelope, computed from the state.
 */
package com.synovex.bhz.backend;

import static com.synovex.bhz.backend.Backend.fail;
import static com.synovex.bhz.backend.Backend.map;
import static com.synovex.bhz.backend.Backend.page;
import static com.synovex.bhz.backend.Backend.toInt;

import com.synovex.bhz.backend.State.Article;
import com.synovex.bhz.backend.State.Contest;
import com.synovex.bhz.backend.State.Income;
import com.synovex.bhz.backend.State.Packet;
import com.synovex.bhz.backend.State.Upload;
import com.synovex.bhz.backend.State.User;
import com.synovex.bhz.backend.State.Withdrawal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Maps a request path to a handler that reads and changes the shared in-memory State and returns
 * maps, lists, empty strings or paged lists. route first turns a path that starts with one of the
 * id prefixes into that prefix plus "{id}" and keeps the rest of the path as the id, then picks
 * the handler by switch; an unknown path throws a 404 Fail. Handlers that need a signed-in user go
 * through need, which throws a 403 Fail when the user is null. Amounts are formatted with two
 * decimals, rewards are credited through State.earn, and a withdrawal application lowers the
 * balance straight away.
 */
class Api {
    private static final String[] ID_PATHS = {"api/article/detail/", "api/article/collect/", "api/packet/forward/take/", "api/contest/take/"};
    private final Backend backend;
    private final State s;
    private final Random random = new Random();

    Api(Backend backend) {
        this.backend = backend;
        this.s = backend.state;
    }

    Object route(String path, Map<String, String> q, User me, String token) {
        String id = null;
        for (String prefix : ID_PATHS) {
            if (path.startsWith(prefix)) {
                id = path.substring(prefix.length());
                path = prefix + "{id}";
            }
        }
        switch (path) {
            case "api/login": return login(q);
            case "api/captcha": return sendCaptcha(q);
            case "api/logout": s.tokens.remove(token); return "";
            case "api/article/hot": return page(articles(a -> a.isHot && (!"1".equals(q.get("isToday")) || State.daysAgo(a.createTime) == 0)), q);
            case "api/article/detail/{id}": return articleDetail(article(id), me);
            case "api/article/collection": {
                User user = need(me);
                return page(articles(a -> isFavourite(user, a) && (empty(q.get("title")) || a.title.contains(q.get("title")))), q);
            }
            case "api/article/collect/{id}": return collect(need(me), article(id), q);
            case "api/video/list": return page(articles(a -> a.video != null), q);
            case "api/article/list": return page(articles(a -> String.valueOf(a.categoryId).equals(q.get("categoryId"))), q);
            case "api/upload": return upload(need(me), q);
            case "api/upload/list": return page(uploads(need(me)), q);
            case "api/category/list": return map("list", s.categories);
            case "api/share/domain": return shareDomain(article(q.get("articleId")), me);
            case "api/packet/forward/take/{id}": return takeForwardPacket(need(me), id);
            case "api/packet/forward/list": return page(packets(need(me)), q);
            case "api/packet/forward/info": return forwardGivenInfo(need(me));
            case "api/packet/supervise/take": return takeSupervisePacket(need(me), q);
            case "api/activity/list": return activityList();
            case "api/pupil/reward/info": return pupilRewardInfo(need(me));
            case "api/contest/take/{id}": return takeContestPacket(need(me), contest(id));
            case "api/contest/previous": return contestPrevious(need(me), q);
            case "api/contest/info": return contestInfo(need(me), contest(q.containsKey("id") ? q.get("id") : currentContestId()));
            case "api/team/contribution": return contribution(need(me));
            case "api/team/pupil": return pupilContributionList(need(me));
            case "api/pupil/reward/rule": return map("rule", s.pupilRewardRule);
            case "api/team/grand-pupil": return grandPupilContributionList(need(me));
            case "api/team/share": return shareInfo(need(me));
            case "api/pupil/work/contribution": return pupilWorkContributionList(need(me));
            case "api/pupil/work/list": return pupilWorkList(need(me), q);
            case "api/user/alipay": return bindAlipay(need(me), q);
            case "api/user/phone": return bindPhone(need(me), q);
            case "api/user/parent": return bindParent(need(me), q);
            case "api/user/info": return userInfo(need(me));
            case "api/user/share": return userShareInfo(need(me));
            case "api/user/wechat": return bindWechat(need(me), q, true);
            case "api/user/wechat/validate": return bindWechat(need(me), q, false);
            case "api/income/forward": return incomeDetail(need(me), 0);
            case "api/income/pupil-reward": return incomeDetail(need(me), 1);
            case "api/income/pupil-rate": return incomeDetail(need(me), 2);
            case "api/income/grand-pupil-rate": return incomeDetail(need(me), 3);
            case "api/income/other": return incomeDetail(need(me), 4);
            case "api/withdraw/info": return withdrawInfo(need(me));
            case "api/withdraw/list": return page(withdrawals(need(me)), q);
            case "api/withdraw/apply": return withdrawApply(need(me), q);
            case "api/withdraw/description": return map("rule", s.withdrawRule);
            case "api/user/capital": return capitalInfo(need(me));
            case "api/popup": return map("list", s.popups);
            case "api/protocol": return map("url", backend.abs(s.protocolUrl));
            case "api/version": return map("versionCode", s.version.versionCode, "versionName", s.version.versionName,
                    "isForce", s.version.isForce, "downloadUrl", backend.abs(s.version.downloadUrl));
            case "api/banner": return map("url", backend.abs(s.banners.get(q.get("type"))));
            case "api/service": return map("list", s.services.stream().map(qq -> map("qq", qq)).collect(Collectors.toList()));
            case "api/guide": return map("beginnerGuideUrl", backend.abs(s.guide.get("beginnerGuideUrl")),
                    "makeMoneyUrl", backend.abs(s.guide.get("makeMoneyUrl")), "problemUrl", backend.abs(s.guide.get("problemUrl")));
            default: throw new Backend.Fail(404, "接口不存在", true);
        }
    }

    private static User need(User me) {
        if (me == null) throw new Backend.Fail(403, "登录已失效，请重新登录", false);
        return me;
    }

    private static String m(double money) {
        return String.format(Locale.US, "%.2f", money);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    // ---- users, login, bindings

    private Object login(Map<String, String> q) {
        User user;
        if ("1".equals(q.get("type"))) {
            String code = q.get("code");
            if (empty(code)) throw fail("微信授权失败");
            user = s.users.stream().filter(u -> code.equals(u.wechatCode)).findFirst().orElse(null);
            if (user == null) {
                user = newUser("微信用户", q.get("parentId"));
                user.wechatCode = code;
                user.bindWechat = true;
            }
        } else if ("2".equals(q.get("type"))) {
            String phone = q.get("phone");
            checkCaptcha(phone, q.get("captcha"));
            user = s.users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
            if (user == null) {
                user = newUser("用户" + phone.substring(phone.length() - 4), q.get("parentId"));
                user.phone = phone;
            }
        } else {
            throw fail("登录方式不正确");
        }
        return map("token", backend.tokenFor(String.valueOf(user.id)), "isBind", !empty(user.phone));
    }

    private User newUser(String nickname, String parentId) {
        User user = new User();
        user.id = s.users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
        user.nickname = nickname;
        user.head = "img/logo.png";
        user.registerTime = State.now();
        user.bindAt = "";
        if (s.user(toInt(parentId, 0)) != null) {
            user.parentId = toInt(parentId, 0);
            user.bindAt = State.now();
        }
        s.users.add(user);
        return user;
    }

    private Object sendCaptcha(Map<String, String> q) {
        String phone = q.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        s.captchas.put(phone, String.format(Locale.US, "%04d", random.nextInt(10000)));
        return "";
    }

    private void checkCaptcha(String phone, String captcha) {
        if (empty(phone) || empty(captcha) || !captcha.equals(s.captchas.get(phone))) throw fail("验证码错误");
        s.captchas.remove(phone);
    }

    private Object bindPhone(User me, Map<String, String> q) {
        String phone = q.get("phone");
        checkCaptcha(phone, q.get("captcha"));
        if (s.users.stream().anyMatch(u -> u != me && phone.equals(u.phone))) throw fail("该手机号已绑定其他账号");
        me.phone = phone;
        return "";
    }

    private Object bindParent(User me, Map<String, String> q) {
        User parent = s.user(toInt(q.get("parentId"), 0));
        if (parent == null) throw fail("师傅不存在，请检查邀请码");
        if (parent == me) throw fail("不能绑定自己为师傅");
        if (me.parentId != 0) throw fail("已绑定过师傅");
        me.parentId = parent.id;
        me.bindAt = State.now();
        return "";
    }

    private Object bindAlipay(User me, Map<String, String> q) {
        if (empty(q.get("name")) || empty(q.get("account"))) throw fail("请填写支付宝姓名和账号");
        me.alipayName = q.get("name");
        me.alipayAccount = q.get("account");
        return "";
    }

    /** bind: binds the WeChat account of the auth code; otherwise only checks that it can be bound */
    private Object bindWechat(User me, Map<String, String> q, boolean bind) {
        String code = q.get("code");
        if (empty(code)) throw fail("微信授权失败");
        if (s.users.stream().anyMatch(u -> u != me && code.equals(u.wechatCode))) throw fail("该微信已绑定其他账号");
        if (!bind) return map("bindWechat", me.bindWechat, "canBind", true);
        me.wechatCode = code;
        me.bindWechat = true;
        return "";
    }

    private Object userInfo(User me) {
        User parent = s.user(me.parentId);
        return map("id", me.id, "nickname", me.nickname, "phone", empty(me.phone) ? "" : me.phone, "head", backend.abs(me.head),
                "isBindParent", parent != null, "parentId", me.parentId,
                "parentHead", parent == null ? "" : backend.abs(parent.head), "parentNickname", parent == null ? "" : parent.nickname,
                "isBindAlipay", !empty(me.alipayAccount), "alipayAccount", empty(me.alipayAccount) ? "" : me.alipayAccount,
                "alipayName", empty(me.alipayName) ? "" : me.alipayName, "bindWechat", me.bindWechat);
    }

    private Map<String, Object> shareInfo(User me) {
        return map("url", backend.url + "h5/invite?uid=" + me.id, "title", s.share.get("title"),
                "content", s.share.get("content"), "logo", backend.abs(s.share.get("logo")));
    }

    private Object userShareInfo(User me) {
        Map<String, Object> info = shareInfo(me);
        info.put("inviteCode", String.valueOf(me.id));
        return info;
    }

    // ---- articles

    private Article article(String id) {
        return s.articles.stream().filter(a -> String.valueOf(a.id).equals(id)).findFirst()
                .orElseThrow(() -> new Backend.Fail(404, "文章不存在", true));
    }

    private boolean isFavourite(User me, Article a) {
        return me != null && s.favourites.stream().anyMatch(f -> f.userId == me.id && f.articleId == a.id);
    }

    private List<Map<String, Object>> articles(Predicate<Article> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Article a : s.articles) {
            if (filter.test(a)) {
                list.add(map("id", a.id, "title", a.title, "money", m(a.money), "forwardMoney", m(a.forwardMoney),
                        "higherMoney", m(a.higherMoney), "coverUrl", backend.abs(a.coverUrl), "isHot", a.isHot, "isHigher", a.isHigher));
            }
        }
        return list;
    }

    private String shareUrl(Article a, User me) {
        return backend.url + "h5/share/" + a.id + (me == null ? "" : "?uid=" + me.id);
    }

    private Object articleDetail(Article a, User me) {
        List<Map<String, Object>> previews = new ArrayList<>();
        if (a.video != null) {
            List<Article> videos = s.articles.stream().filter(v -> v.video != null).collect(Collectors.toList());
            int start = videos.indexOf(a);
            for (int i = 0; i < videos.size(); i++) {
                Article v = videos.get((start + i) % videos.size());
                previews.add(map("id", v.id, "title", v.title, "coverUrl", backend.abs(v.coverUrl), "detailUrl", backend.abs(v.video),
                        "money", m(v.money), "forwardMoney", m(v.forwardMoney), "higherMoney", m(v.higherMoney), "isHigher", v.isHigher,
                        "shareUrl", shareUrl(v, me), "sharePicture", backend.abs(v.coverUrl), "isCollection", isFavourite(me, v)));
            }
        }
        return map("id", a.id, "title", a.title, "content", a.content, "createTime", a.createTime, "money", m(a.money),
                "isHigher", a.isHigher, "higherMoney", m(a.higherMoney), "isCollection", isFavourite(me, a),
                "sharePicture", backend.abs(a.coverUrl), "previews", previews);
    }

    /** type "1" adds the favourite, "2" removes it */
    private Object collect(User me, Article a, Map<String, String> q) {
        s.favourites.removeIf(f -> f.userId == me.id && f.articleId == a.id);
        if ("1".equals(q.get("type"))) {
            State.Favourite f = new State.Favourite();
            f.userId = me.id;
            f.articleId = a.id;
            s.favourites.add(f);
        }
        return "";
    }

    private Object shareDomain(Article a, User me) {
        if (me != null) s.shares.add(new int[]{me.id, a.id});
        return map("url", shareUrl(a, me));
    }

    private Object upload(User me, Map<String, String> q) {
        if (empty(q.get("url"))) throw fail("请输入文章链接");
        Upload u = new Upload();
        u.id = s.uploads.size() + 1;
        u.userId = me.id;
        u.url = q.get("url");
        u.createTime = State.now();
        s.uploads.add(u);
        return "";
    }

    private List<Map<String, Object>> uploads(User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = s.uploads.size() - 1; i >= 0; i--) {
            Upload u = s.uploads.get(i);
            if (u.userId == me.id) {
                list.add(map("id", u.id, "title", u.url, "money", m(0), "coverUrl", "", "isAudit", u.isAudit));
            }
        }
        return list;
    }

    // ---- packets and contests

    private List<Packet> myPackets(User me) {
        return s.packets.stream().filter(p -> p.userId == me.id).sorted(Comparator.comparing((Packet p) -> p.createTime).reversed())
                .collect(Collectors.toList());
    }

    private static boolean expired(Packet p) {
        return !p.received && State.daysAgo(p.createTime) >= 1;
    }

    private List<Map<String, Object>> packets(User me) {
        return myPackets(me).stream().map(p -> map("id", p.id, "createTime", p.createTime, "reward", m(p.reward),
                "isExpired", expired(p), "isReceived", p.received)).collect(Collectors.toList());
    }

    private Object takeForwardPacket(User me, String id) {
        Packet p = myPackets(me).stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElseThrow(() -> fail("红包不存在"));
        if (p.received) throw fail("红包已领取");
        if (expired(p)) throw fail("红包已过期");
        p.received = true;
        s.earn(me, 0, "转发红包", p.reward);
        return map("reward", m(p.reward));
    }

    private Object forwardGivenInfo(User me) {
        List<Packet> today = myPackets(me).stream().filter(p -> State.daysAgo(p.createTime) == 0).collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Packet p : today) {
            User from = s.user(p.fromUserId);
            if (!p.received) list.add(map("id", p.id, "head", from == null ? "" : backend.abs(from.head), "reward", m(p.reward)));
        }
        return map("todayForwardIncome", m(sum(s.incomes(me.id, 0), 0)), "todayForwardReward", m(today.stream().mapToDouble(p -> p.reward).sum()),
                "rule", s.forwardRule, "list", list);
    }

    /** one supervise packet per pupil and day */
    private Object takeSupervisePacket(User me, Map<String, String> q) {
        User pupil = s.user(toInt(q.get("pupilId"), 0));
        if (pupil == null || pupil.parentId != me.id) throw fail("该用户不是你的徒弟");
        if (!s.supervised.add(me.id + ":" + pupil.id + ":" + State.now().substring(0, 10))) throw fail("今天已领取过该徒弟的监督红包");
        s.earn(me, 4, "监督徒弟红包", s.superviseReward);
        return map("reward", m(s.superviseReward));
    }

    private Contest contest(String id) {
        return s.contests.stream().filter(c -> String.valueOf(c.id).equals(id)).findFirst().orElseThrow(() -> fail("赛事不存在"));
    }

    private String currentContestId() {
        return s.contests.stream().filter(c -> !c.ended).map(c -> String.valueOf(c.id)).findFirst().orElse("");
    }

    private long validPupils(User u) {
        return s.pupils(u.id).stream().filter(p -> !s.incomes(p.id, 0).isEmpty()).count();
    }

    /** users with valid pupils (pupils that forwarded), most first; rewards by rank */
    private List<Map<String, Object>> ranking(Contest c) {
        List<User> ranked = s.users.stream().filter(u -> validPupils(u) > 0)
                .sorted(Comparator.comparingLong(this::validPupils).reversed().thenComparingInt(u -> u.id)).collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            User u = ranked.get(i);
            list.add(map("userId", u.id, "validPupilNum", validPupils(u), "reward", m(i < c.rewards.length ? c.rewards[i] : 0),
                    "pupilHead", backend.abs(u.head)));
        }
        return list;
    }

    private double rewardOf(Contest c, User me) {
        return ranking(c).stream().filter(r -> r.get("userId").equals(me.id)).mapToDouble(r -> Double.parseDouble((String) r.get("reward")))
                .findFirst().orElse(0);
    }

    private Map<String, Object> contestItem(Contest c, User me) {
        return map("id", c.id, "title", c.title, "startTime", c.startTime, "endTime", c.endTime, "isEnded", c.ended,
                "myReward", m(rewardOf(c, me)), "isReceived", c.taken.contains(me.id));
    }

    private Object activityList() {
        return map("list", s.contests.stream().map(c -> map("id", c.id, "title", c.title, "startTime", c.startTime,
                "endTime", c.endTime, "status", c.ended ? "已结束" : "进行中")).collect(Collectors.toList()));
    }

    private Object contestInfo(User me, Contest c) {
        Map<String, Object> info = contestItem(c, me);
        info.put("list", ranking(c));
        return info;
    }

    private Object contestPrevious(User me, Map<String, String> q) {
        return page(s.contests.stream().filter(c -> c.ended).map(c -> contestItem(c, me)).collect(Collectors.toList()), q);
    }

    private Object takeContestPacket(User me, Contest c) {
        if (!c.ended) throw fail("赛事尚未结束");
        double reward = rewardOf(c, me);
        if (reward <= 0) throw fail("未获得奖励");
        if (!c.taken.add(me.id)) throw fail("奖励已领取");
        s.earn(me, 4, c.title + "奖励", reward);
        return map("reward", m(reward));
    }

    // ---- team and income

    private static double sum(List<Income> incomes, int daysAgo) {
        return incomes.stream().filter(i -> daysAgo < 0 || State.daysAgo(i.createTime) == daysAgo).mapToDouble(i -> i.money).sum();
    }

    private double from(User me, int kind, int contributorId) {
        return s.incomes(me.id, kind).stream().filter(i -> i.contributorId == contributorId).mapToDouble(i -> i.money).sum();
    }

    private Object contribution(User me) {
        List<Income> team = s.incomes.stream().filter(i -> i.userId == me.id && i.kind >= 1 && i.kind <= 3).collect(Collectors.toList());
        return map("total", m(sum(team, -1)), "today", m(sum(team, 0)), "yesterday", m(sum(team, 1)));
    }

    private Object pupilContributionList(User me) {
        List<User> pupils = s.pupils(me.id);
        return map("today", pupils.stream().filter(p -> State.daysAgo(p.bindAt) == 0).count(), "total", pupils.size(),
                "list", pupils.stream().map(p -> map("pupilId", p.id, "pupilHead", backend.abs(p.head), "fc", m(from(me, 2, p.id)),
                        "bindAt", p.bindAt, "pupilReward", m(from(me, 1, p.id)))).collect(Collectors.toList()));
    }

    private Object grandPupilContributionList(User me) {
        List<User> grand = s.pupils(me.id).stream().flatMap(p -> s.pupils(p.id).stream()).collect(Collectors.toList());
        return map("today", grand.stream().filter(g -> State.daysAgo(g.bindAt) == 0).count(), "total", grand.size(),
                "list", grand.stream().map(g -> map("grandPupilId", g.id, "grandPupilHead", backend.abs(g.head), "fc", m(from(me, 3, g.id)),
                        "bindAt", g.bindAt)).collect(Collectors.toList()));
    }

    private Object pupilRewardInfo(User me) {
        List<User> pupils = s.pupils(me.id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Income i : s.incomes(me.id, 1)) {
            User p = s.user(i.contributorId);
            list.add(map("pupilId", i.contributorId, "pupilHead", p == null ? "" : backend.abs(p.head),
                    "nickname", p == null ? "" : p.nickname, "reward", m(i.money), "createTime", i.createTime));
        }
        return map("pupilNum", pupils.size(), "validPupilNum", validPupils(me), "rewardTotal", m(sum(s.incomes(me.id, 1), -1)), "list", list);
    }

    private Object pupilWorkContributionList(User me) {
        double rate = Double.parseDouble(s.pupilRate.replace("%", "")) / 100;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Income i : newestFirst(s.incomes(me.id, 2))) {
            User p = s.user(i.contributorId);
            list.add(map("head", p == null ? "" : backend.abs(p.head), "nickname", p == null ? "" : p.nickname,
                    "createTime", i.createTime, "forwardMoney", m(i.money / rate), "pupilReward", m(i.money)));
        }
        return map("list", list);
    }

    /** type "" all, "no_withdraw" never withdrew, "no_work" no forward in 3 days; phone or pupilId narrows */
    private Object pupilWorkList(User me, Map<String, String> q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User p : s.pupils(me.id)) {
            if (q.containsKey("phone") && !q.get("phone").equals(p.phone)) continue;
            if (q.containsKey("pupilId") && !q.get("pupilId").equals(String.valueOf(p.id))) continue;
            List<Withdrawal> withdrawals = s.withdrawals.stream().filter(w -> w.userId == p.id).collect(Collectors.toList());
            String lastWork = newestFirst(s.incomes(p.id, 0)).stream().map(i -> i.createTime).findFirst().orElse("");
            boolean noWork = lastWork.isEmpty() || State.daysAgo(lastWork) > 3;
            if ("no_withdraw".equals(q.get("type")) && !withdrawals.isEmpty()) continue;
            if ("no_work".equals(q.get("type")) && !noWork) continue;
            List<Integer> team = new ArrayList<>();
            team.add(p.id);
            s.pupils(p.id).forEach(g -> team.add(g.id));
            List<Income> given = s.incomes.stream().filter(i -> i.userId == me.id && i.kind >= 1 && i.kind <= 3
                    && team.contains(i.contributorId)).collect(Collectors.toList());
            list.add(map("pupilId", p.id, "head", backend.abs(p.head), "nickname", p.nickname,
                    "statusText", noWork ? "未干活" : withdrawals.isEmpty() ? "未提现" : "正常",
                    "withdrawNum", withdrawals.size(), "withdrawMoney", m(withdrawals.stream().mapToDouble(w -> w.money).sum()),
                    "accumulativeContribution", m(sum(given, -1)),
                    "contributionLast3Day", m(given.stream().filter(i -> State.daysAgo(i.createTime) < 3).mapToDouble(i -> i.money).sum()),
                    "pupilNum", s.pupils(p.id).size(), "lastWorkAt", lastWork, "balance", m(p.balance), "registerTime", p.registerTime,
                    "lastWithdrawTime", withdrawals.stream().map(w -> w.createTime).max(String::compareTo).orElse("")));
        }
        return page(list, q);
    }

    private static List<Income> newestFirst(List<Income> incomes) {
        incomes.sort(Comparator.comparing((Income i) -> i.createTime).reversed());
        return incomes;
    }

    private Object incomeDetail(User me, int kind) {
        List<Income> incomes = newestFirst(s.incomes(me.id, kind));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Income i : incomes) {
            User c = s.user(i.contributorId);
            switch (kind) {
                case 0: list.add(map("createTime", i.createTime, "title", i.title, "money", m(i.money))); break;
                case 1: list.add(map("createTime", i.createTime, "contributorId", i.contributorId,
                        "contributorHead", c == null ? "" : backend.abs(c.head), "money", m(i.money))); break;
                case 4: list.add(map("createTime", i.createTime, "remarks", i.remarks, "money", m(i.money))); break;
                default: list.add(map("createTime", i.createTime, "contributorId", i.contributorId, "title", i.title, "money", m(i.money)));
            }
        }
        Map<String, Object> detail = map("total", m(sum(incomes, -1)), "today", m(sum(incomes, 0)), "list", list);
        if (kind == 2 || kind == 3) detail.put("rate", (kind == 2 ? s.pupilRate : s.grandPupilRate).replace("%", ""));
        return detail;
    }

    private Object capitalInfo(User me) {
        List<Income> all = s.incomes.stream().filter(i -> i.userId == me.id).collect(Collectors.toList());
        return map("incomeSum", m(sum(all, -1)), "balance", m(me.balance), "today", m(sum(all, 0)));
    }

    // ---- withdrawals

    private static final String[] PAY_STATUS = {"审核中", "打款中", "已到账", "已驳回"};

    private List<Withdrawal> myWithdrawals(User me) {
        return s.withdrawals.stream().filter(w -> w.userId == me.id).sorted(Comparator.comparing((Withdrawal w) -> w.createTime).reversed())
                .collect(Collectors.toList());
    }

    private List<Map<String, Object>> withdrawals(User me) {
        return myWithdrawals(me).stream().map(w -> map("createTime", w.createTime, "payNum", m(w.money), "payStatus", w.payStatus,
                "payStatusText", PAY_STATUS[w.payStatus])).collect(Collectors.toList());
    }

    private Object withdrawInfo(User me) {
        return map("accumulativeMoney", m(myWithdrawals(me).stream().filter(w -> w.payStatus != 3).mapToDouble(w -> w.money).sum()),
                "balance", m(me.balance));
    }

    /** type "1" WeChat, "2" Alipay */
    private Object withdrawApply(User me, Map<String, String> q) {
        double money;
        try {
            money = Double.parseDouble(q.get("money"));
        } catch (NullPointerException | NumberFormatException e) {
            throw fail("请输入正确的提现金额");
        }
        if (money <= 0) throw fail("请输入正确的提现金额");
        if (money > me.balance + 1e-9) throw fail("余额不足");
        if ("2".equals(q.get("type")) && empty(me.alipayAccount)) throw fail("请先绑定支付宝账号");
        if (!"2".equals(q.get("type")) && !me.bindWechat) throw fail("请先绑定微信");
        Withdrawal w = new Withdrawal();
        w.userId = me.id;
        w.money = money;
        w.type = toInt(q.get("type"), 1);
        w.createTime = State.now();
        s.withdrawals.add(w);
        me.balance -= money;
        return "";
    }
}
