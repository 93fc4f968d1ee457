package com.bravavo.timenode.www.function.activities;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.Model;

/** Invitations for the campaign tests: bound with the inviter's real code, then orders completed. */
public class Invitations {

    /** The invitee enters the inviter's code through the backend's own endpoint, as the app sends it. */
    public static void bind(Model model, Model.User invitee, Model.User inviter) throws Exception {
        String token;
        synchronized (model) {
            token = model.login(invitee);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("timenode.baseUrl")
                + "api/v1/user/bindInviteCode").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"inviteCode\":\"" + inviter.inviteCode + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(body, body.contains("\"code\":200"));
        }
    }

    /** The invitee's first errand is completed (which makes the invitation a successful one). */
    public static void completeOrder(Model model, Model.User invitee) {
        synchronized (model) {
            Model.Order o = new Model.Order();
            o.orderId = model.nextOrderId++;
            o.orderNo = "T" + o.orderId;
            o.orderUserId = invitee.userId;
            o.paid = true;
            model.orders.put(o.orderId, o);
            model.complete(o);
        }
    }
}
