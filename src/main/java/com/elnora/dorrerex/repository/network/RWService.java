/*
 * Declares the student API endpoints for Retrofit, each returning an RxJava 1 Observable resolved
 * against the base URL given to the Retrofit builder. Form posts send their fields URL-encoded,
 * and GET calls carry their arguments in query or path parts. Most calls are converted by the Gson
 * converter into entity types. Calls typed ResponseBody hand the raw body to the caller to parse.
 * Nothing is sent until an Observable is subscribed.
 */
package com.elnora.dorrerex.repository.network;

import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.entity.BooksEntity;
import com.elnora.dorrerex.mvp.entity.CardRankingEntity;
import com.elnora.dorrerex.mvp.entity.ClassesEntity;
import com.elnora.dorrerex.mvp.entity.ComingSoonEntity;
import com.elnora.dorrerex.mvp.entity.CourseDataEntity;
import com.elnora.dorrerex.mvp.entity.CourseDetailEntity;
import com.elnora.dorrerex.mvp.entity.CourseScheduleEntity;
import com.elnora.dorrerex.mvp.entity.HeaderMasterEntity;
import com.elnora.dorrerex.mvp.entity.HomeworkDetailEntity;
import com.elnora.dorrerex.mvp.entity.LeaveEntity;
import com.elnora.dorrerex.mvp.entity.LoginEntity;
import com.elnora.dorrerex.mvp.entity.MyRemarkEntity;
import com.elnora.dorrerex.mvp.entity.NotifiDetailEntity;
import com.elnora.dorrerex.mvp.entity.NotifiEntity;
import com.elnora.dorrerex.mvp.entity.RedPointEntity;
import com.elnora.dorrerex.mvp.entity.SkinEntity;
import com.elnora.dorrerex.mvp.entity.StudentLeaveEntity;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RWService {

    /**
     * Form POST with the phone number; the reply is parsed only into the generic BaseEntity.
     */
    @FormUrlEncoded
    @POST("auth/verification_code")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> getVerifyCode(@Field("phone") String phone);

    /**
     * The verification code travels in the form field named verfity_code, spelled exactly as here;
     * this header also declares UTF-8.
     */
    @FormUrlEncoded
    @POST("student/auth/access_token")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8;")
    Observable<LoginEntity> login(@Field("phone") String phone, @Field("verfity_code") String verify_code);

    /**
     * GET without arguments; the user is identified only by the Authorization header that
     * RetrofitManager attaches.
     */
    @GET("student/detail")
    Observable<UserInfoEntity> getUserInfo();

    @FormUrlEncoded
    @POST("student/bind")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> bind(@Field("code") String code);

    @GET("student/course_schedule")
    Observable<CourseScheduleEntity> getCourseSchedule();

    /**
     * page is sent as a query parameter, e.g. getCourseList(2) requests
     * student/course_list?page=2.
     */
    @GET("student/course_list")
    Observable<CourseDataEntity> getCourseList(@Query("page") int page);

    /**
     * Typed ResponseBody, so no JSON conversion happens here; the caller reads the raw body and
     * must consume or close it.
     */
    @GET("student/homework")
    Observable<ResponseBody> getStudentHomework(@Query("type") int type, @Query("page") int page);

    /**
     * homework_id fills the {homework_id} path segment, while collect is sent as a form field.
     */
    @FormUrlEncoded
    @POST("student/homework/{homework_id}/collect")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> collect(@Path("homework_id") int homework_id, @Field("collect") int collect);

    /**
     * Each map entry becomes one form field, with values turned into strings by Retrofit; a null
     * key or value makes Retrofit fail the call.
     */
    @FormUrlEncoded
    @POST("student/update")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> updateUserInfo(@FieldMap HashMap<String, Object> params);

    @GET("student/class")
    Observable<ClassesEntity> getClasses();

    @GET("student/remark")
    Observable<MyRemarkEntity> getRemarks();

    @GET("student/proposal")
    Observable<HeaderMasterEntity> getHeaderMaster();

    @FormUrlEncoded
    @POST("student/proposal")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> addHeaderMaster(@Field("content") String content);

    @GET("student/message")
    Observable<NotifiEntity> getNofiti();

    /**
     * POST with no body; the message id goes only into the path.
     */
    @POST("student/message/{id}/read")
    Observable<BaseEntity> read(@Path("id") int id);

    @FormUrlEncoded
    @POST("student/message/{id}/feedback")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> feedBack(@Path("id") int id, @Field("content") String content);

    @GET("student/collect")
    Observable<ResponseBody> getMyCollections();

    @GET("student/campuslist")
    Observable<ResponseBody> getCampus();

    /**
     * Both ids fill path segments under teacher/homework; the result comes back as a raw body.
     */
    @GET("teacher/homework/{homework_id}/student/{student_id}")
    Observable<ResponseBody> getHomeworkScore(@Path("homework_id") int homework_id, @Path("student_id") int student_id);

    /**
     * score is a double form field that Retrofit sends in its String.valueOf form, e.g. 87.5.
     */
    @FormUrlEncoded
    @POST("student/homework/{homework_id}")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> submitHomework(@Path("homework_id") int homework_id, @Field("data") String data, @Field("score") double score);

    @GET("student/review/books")
    Observable<BooksEntity> getBooks();

    @GET("student/review/books/{id}")
    Observable<BookChaptersEntity> getBookChapters(@Path("id") int id);

    @GET("student/homework/{homework_id}")
    Observable<HomeworkDetailEntity> getHomeworkDetail(@Path("homework_id") int homework_id);

    /**
     * Same path as getHomeworkDetail; the only difference is the added student_id query parameter.
     */
    @GET("student/homework/{homework_id}")
    Observable<HomeworkDetailEntity> getHomeworkDetailByStudentId(@Path("homework_id") int homework_id, @Query("student_id") int student_id);

    /**
     * Posts to the same endpoint as updateUserInfo, carrying only class_id.
     */
    @FormUrlEncoded
    @POST("student/update")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> updateStudent(@Field("class_id") int class_id);

    @GET("student/class/schedule")
    Observable<LeaveEntity> getLeaveList();

    @FormUrlEncoded
    @POST("student/course/{course_id}/check_in")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> doLeave(@Path("course_id") int course_id, @Field("status") int status);

    /**
     * POST to the same path that getCampus reads with GET.
     */
    @FormUrlEncoded
    @POST("student/campuslist")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> shareCampus(@Field("homework_id") int homework_id);

    @GET("student/course/{course_id}")
    Observable<CourseDetailEntity> getCourseDetail(@Path("course_id") int course_id);

    @GET("student/message/{message_id}")
    Observable<NotifiDetailEntity> getNotifiDetail(@Path("message_id") int message_id);

    @GET("student/course/comingsoon")
    Observable<ComingSoonEntity> getComingSoon();

    @GET("student/skin")
    Observable<SkinEntity> skin();

    @GET("student/punch_clock/top")
    Observable<CardRankingEntity> getCardRanking();

    @GET("student/punch_clock")
    Observable<ResponseBody> card(@Query("page") int page);

    @GET("student/punch_clock/my")
    Observable<ResponseBody> myCard(@Query("page") int page);

    @FormUrlEncoded
    @POST("student/punch_clock")
    @Headers("Content-Type: application/x-www-form-urlencoded;")
    Observable<BaseEntity> commitCard(@Field("type") int type,@Field("data") String data);

    /**
     * Uses GET, while goodCampus below uses POST.
     */
    @GET("student/punch_clock/{id}/good")
    Observable<BaseEntity> cardGood(@Path("id") int id);

    @POST("student/punch_clock/{id}/delete")
    Observable<BaseEntity> delCard(@Path("id") int id);

    @POST("student/campuslist/{id}/good")
    Observable<BaseEntity> goodCampus(@Path("id") int id);

    @GET("student/class/{id}/leave_student")
    Observable<StudentLeaveEntity> getStudentLeave(@Path("id")int id,@Query("page")int page);

    /**
     * These five red point endpoints all return RedPointEntity, and RetrofitManager.getRedPoint
     * picks one of them by type code.
     */
    @GET("student/redpoint/campus_list")
    Observable<RedPointEntity> getRedPointCampus();

    @GET("student/redpoint/homework/finish")
    Observable<RedPointEntity> getRedPointHomeworkFinish();

    @GET("student/redpoint/homework/no_finish")
    Observable<RedPointEntity> getRedPointHomeworkNoFinish();

    @GET("student/redpoint/homework/total")
    Observable<RedPointEntity> getRedPointHomeworkTotal();

    @GET("student/redpoint/message")
    Observable<RedPointEntity> getRedPointMessage();

}
