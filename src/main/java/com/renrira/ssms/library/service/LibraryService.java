package com.renrira.ssms.library.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LibraryService {

    /** The user's books: type -6 those still issued, -4 the returned ones (history). */
    @GET("rest/library/issued-books")
    Call<ZResponse> issuedBooks(@Query("__platform__") String platform,
                                @Query("__token__") String token,
                                @Query("type") int type);
}
