/*
 * The backend replacement's in-memory state, read from stubs/backend/seed.json ("daysAgo" in the
 * seed becomes a time relative to today). Public fields: tests may read and change them.
 */
package com.synovex.bhz.backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class User {
        public int id, parentId, daysAgo, bindDaysAgo;
        public String nickname, head, phone, wechatCode, alipayName, alipayAccount, registerTime, bindAt;
        public boolean bindWechat;
        public double balance;
    }

    /** kind: 0 forward, 1 pupil reward, 2 pupil rate, 3 grand-pupil rate, 4 other */
    public static class Income {
        public int userId, kind, contributorId, daysAgo;
        public String title, remarks, createTime;
        public double money;
    }

    public static class Packet {
        public int id, userId, fromUserId, daysAgo;
        public double reward;
        public boolean received;
        public String createTime;
    }

    public static class Withdrawal {
        public int userId, type, payStatus, daysAgo;
        public double money;
        public String createTime;
    }

    public static class Category {
        public int categoryId, type;
        public String name;
    }

    public static class Article {
        public int id, categoryId, daysAgo;
        public String title, content, coverUrl, video, createTime;
        public double money, forwardMoney, higherMoney;
        public boolean isHot, isHigher;
    }

    public static class Favourite {
        public int userId, articleId;
    }

    public static class Upload {
        public int id, userId;
        public String url, createTime;
        public boolean isAudit;
    }

    public static class Contest {
        public int id;
        public String title, startTime, endTime;
        public boolean ended;
        public double[] rewards;
        public Set<Integer> taken = new HashSet<>();
    }

    public static class Popup {
        public int type, hasButton;
        public String title, content;
    }

    public static class Version {
        public int versionCode;
        public String versionName, downloadUrl;
        public boolean isForce;
    }

    public List<User> users;
    public List<Income> incomes;
    public List<Packet> packets;
    public List<Withdrawal> withdrawals;
    public List<Category> categories;
    public List<Article> articles;
    public List<Favourite> favourites;
    public List<Upload> uploads = new ArrayList<>();
    public List<Contest> contests;
    public List<Popup> popups;
    public Version version;
    public Map<String, String> banners, guide, share;
    public String protocolUrl, pupilRate, grandPupilRate, forwardRule, withdrawRule, pupilRewardRule;
    public List<String> services;
    public double superviseReward;
    /** runtime only: token -> user id, phone -> captcha, shared article ids per user, "user:pupil:date" supervised */
    public Map<String, Integer> tokens = new HashMap<>();
    public Map<String, String> captchas = new HashMap<>();
    public List<int[]> shares = new ArrayList<>();
    public Set<String> supervised = new HashSet<>();

    static State load() {
        try {
            String json = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
            State s = new Gson().fromJson(json, State.class);
            for (User u : s.users) {
                u.registerTime = ago(u.daysAgo);
                u.bindAt = u.parentId == 0 ? "" : ago(u.bindDaysAgo);
            }
            for (Income i : s.incomes) i.createTime = ago(i.daysAgo);
            for (Packet p : s.packets) p.createTime = ago(p.daysAgo);
            for (Withdrawal w : s.withdrawals) w.createTime = ago(w.daysAgo);
            for (Article a : s.articles) a.createTime = ago(a.daysAgo);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable (run from the project directory)", e);
        }
    }

    static String ago(int days) {
        return LocalDateTime.now().minusDays(days).format(TIME);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static int daysAgo(String time) {
        return (int) (LocalDate.now().toEpochDay() - LocalDate.parse(time.substring(0, 10)).toEpochDay());
    }

    User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    List<User> pupils(int id) {
        return users.stream().filter(u -> u.parentId == id && id != 0).collect(Collectors.toList());
    }

    List<Income> incomes(int userId, int kind) {
        return incomes.stream().filter(i -> i.userId == userId && i.kind == kind).collect(Collectors.toList());
    }

    void earn(User u, int kind, String text, double money) {
        Income i = new Income();
        i.userId = u.id;
        i.kind = kind;
        i.title = text;
        i.remarks = text;
        i.money = money;
        i.createTime = now();
        incomes.add(i);
        u.balance += money;
    }
}
