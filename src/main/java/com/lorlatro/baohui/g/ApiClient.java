package com.lorlatro.baohui.g;

import b.x;

import d.a.a.h;
import d.n;

public class ApiClient {
    public static n retrofit;

    public static n getRetrofit() {
        if (retrofit == null) {
            x client = new x.a_2().a();
            retrofit = new n.a_2()
                    .a("http://api.store.example")
                    .a(d.b.a.a_2.a())
                    .a(h.a())
                    .a(client).a();
        }

        return retrofit;
    }
}
