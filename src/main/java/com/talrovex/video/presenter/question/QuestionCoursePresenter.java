/*
 * Backs question, course and report screens. Each method fills a query map, calls QuestionService,
 * and pushes payloads, combined lists or the marker "loadAll" into the inherited view's single
 * onSuccess. Most paged loaders request 10 items at a caller-given offset. The course loaders
 * chain the course detail and the audio list with flatMap and share one List<Object>, so the
 * course comes first. loadBoughtProducts and loadSubscribedQuestions flatten grouped topics into
 * plain Course lists, copying each group's type and title onto its courses.
 */
package com.talrovex.video.presenter.question;

import com.talrovex.video.bean.BoughtQuestionBean;
import com.talrovex.video.bean.pro.ProPayment;
import com.talrovex.video.bean.pro.Report;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.ResultList;
import com.talrovex.video.network.service.question.QuestionService;
import com.talrovex.video.presenter.BasePresenter;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Func1;

public class QuestionCoursePresenter extends BasePresenter {

    /**
     * Reports are ordered by "weights;time_produced", a semicolon-joined pair of sort keys. The
     * view receives the full ResultList, not just its data, and receives "loadAll" from onLoadAll.
     */
    public void loadReports(int offset, String coverImageSize) {
        Map<String, String> params = new HashMap<>(3);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(10));
        params.put("fields", "is_buy");
        params.put("cover_image_size", coverImageSize);
        params.put("orderby", "weights;time_produced");
        Api.createRX(QuestionService.class)
                .getReportList(params)
                .subscribe(new BaseSubscriber<ResultList<Report>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        view.onSuccess("loadAll");
                    }

                    @Override
                    public void onNext(ResultList<Report> result) {
                        super.onNext(result);
                        view.onSuccess(result);
                    }
                });
    }

    /**
     * Fetches payment info for one guid with no extra parameters and hands the view the unwrapped
     * ProPayment.
     */
    public void loadProPayment(final String guid) {
        Api.createRX(QuestionService.class)
                .getProPayment(guid)
                .subscribe(new BaseSubscriber<Result<ProPayment>>() {
                    @Override
                    public void onNext(Result<ProPayment> result) {
                        super.onNext(result);
                        view.onSuccess(result.getResultData());
                    }
                });
    }

    /**
     * Optional filters are sent only when non-null. Passing null for audioSpecialGuid, coursesType
     * or orderBy leaves that key out of the query rather than sending an empty value.
     */
    public void loadCourses(int offset, String imageSize, String audioSpecialGuid, String coursesType, String orderBy, String listStyle) {
        Map<String, String> params = new HashMap<>(7);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(10));
        if (audioSpecialGuid != null) {
            params.put("audio_special_guid", audioSpecialGuid);
        }
        if (coursesType != null) {
            params.put("topic_type", coursesType);
        }

        if (orderBy != null) {
            params.put("orderby", orderBy);
        }

        // listStyle chooses which key carries imageSize: "horizontal" sends topic_image_size, and
        // any other value, including null, sends topic_cover_image_size. Because the constant is
        // on the left of equals, a null listStyle does not throw.
        if ("horizontal".equals(listStyle)) {
            params.put("topic_image_size", imageSize);
        } else {
            params.put("topic_cover_image_size", imageSize);
        }
        params.put("fields", "respondent;is_buy;have_audio;discount_event");
        Api.createRX(QuestionService.class)
                .getCourseList(params)
                .subscribe(new BaseSubscriber<ResultList<Course>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        view.onSuccess("loadAll");
                    }

                    @Override
                    public void onNext(ResultList<Course> data) {
                        super.onNext(data);
                        view.onSuccess(data.getResultData());
                    }
                });
    }

    /**
     * Loads one page of 10 audios for a course. loadFree sets type_of_audio, with true sending
     * "all" and false sending "free".
     */
    public void loadCourseAudios(String courseGuid, boolean loadFree, int offset) {
        Map<String, String> params = new HashMap<>(5);
        params.put("limit", "10");
        params.put("offset", String.valueOf(offset));
        params.put("fields", "questioner;respondent;topic;is_buy;is_play;have_audio");
        DisplayUtils.intDpToPxViaApp(context, 38);
        if (loadFree) {
            params.put("type_of_audio", "all");
        } else {
            params.put("type_of_audio", "free");
        }
        Api.createRX(QuestionService.class)
                .getCourseAudioList(courseGuid, params)
                .subscribe(new BaseSubscriber<ResultList<Audio>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        view.onSuccess("loadAll");
                    }

                    @Override
                    public void onNext(ResultList<Audio> data) {
                        super.onNext(data);
                        view.onSuccess(data.getResultData());
                    }
                });
    }

    /**
     * Fetches the course detail first and derives the audio filter from it, so the list request
     * depends on the detail result and cannot start earlier.
     */
    public void loadCourseWithAudios(final String courseGuid, String topicImageSize, int offset) {
        final List<Object> resultData = new ArrayList<>();
        //加载课程info
        Map<String, String> params = new HashMap<>(2);
        params.put("topic_image_size", topicImageSize);
        params.put("fields", "is_buy;respondent;is_play;available;share_title;have_audio");

        //加载课程目录
        final Map<String, String> audioListParams = new HashMap<>(3);
        audioListParams.put("offset", String.valueOf(offset));
        audioListParams.put("limit", String.valueOf(10));
        audioListParams.put("fields", "questioner;topic;respondent");
        Api.createApi(QuestionService.class)
                .getCourseDetail(courseGuid, params)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Result<Course>, Observable<ResultList<Audio>>>() {
                    @Override
                    public Observable<ResultList<Audio>> call(Result<Course> courseResult) {
                        resultData.add(courseResult.getResultData());
                        // An available course requests all audios and an unavailable one only free
                        // audios. The course is already stored at index 0. audioListParams must be
                        // effectively final to be changed inside this anonymous Func1.
                        if (courseResult.getResultData().isAvailable()) {
                            audioListParams.put("type_of_audio", "all");
                        } else {
                            audioListParams.put("type_of_audio", "free");
                        }
                        return Api.createRX(QuestionService.class)
                                .getCourseAudioList(courseGuid, audioListParams);
                    }
                })
                .subscribe(new BaseSubscriber<ResultList<Audio>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                        // Both onLoadAll and onNext pass the same resultData object, so the view
                        // gets the course plus every audio gathered so far.
                        view.onSuccess(resultData);
                    }

                    @Override
                    public void onNext(ResultList<Audio> audioResultList) {
                        super.onNext(audioResultList);
                        resultData.addAll(audioResultList.getResultData());
                        view.onSuccess(resultData);
                    }
                });
    }

    /**
     * Builds one flat list in a fixed order: the course, each respondent, main, notes, each
     * notice, then the catalogue audios. A view can therefore pick item types by class or
     * position.
     */
    public void loadCourseOverview(String courseGuid, String topicImageSize) {
        final List<Object> datas = new ArrayList<>();
        //加载info
        Map<String, String> params = new HashMap<>(2);
        params.put("topic_image_size", topicImageSize);
        params.put("fields", "is_buy;respondent;is_play;available;have_free_audio;share_title;discount_event;is_current_user_following");
        //加载课程目录
        final Map<String, String> audioParams = new HashMap<>(2);
        audioParams.put("offset", "0");
        audioParams.put("fields", "questioner;have_audio");
        Api.createApi(QuestionService.class)
                .getCourseDetail(courseGuid, params)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Result<Course>, Observable<ResultList<Audio>>>() {
                    @Override
                    public Observable<ResultList<Audio>> call(Result<Course> courseResult) {
                        Course course = courseResult.getResultData();
                        //课程info
                        datas.add(course);
                        // If getRespondent or getNotice returns null, addAll throws
                        // NullPointerException inside flatMap. RxJava routes that to onError, so
                        // the onNext below does not run.
                        datas.addAll(course.getRespondent());
                        datas.add(course.getMain());
                        datas.add(course.getNotes());
                        datas.addAll(course.getNotice());
                        //根据当前类型选择课程目录长度
                        if ("72_question".equals(courseResult.getResultData().getTopic_type())) {
                            // A "72_question" course lists only 3 catalogue audios, and every
                            // other type lists up to 100, both starting from offset 0.
                            audioParams.put("limit", "3");
                        } else {
                            audioParams.put("limit", "100");
                        }
                        return Api.createApi(QuestionService.class)
                                .getCourseAudioList(courseGuid, audioParams);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResultList<Audio>>() {
                    // This onLoadAll sends nothing to the view, so the overview reports only
                    // through onNext.
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                    }

                    @Override
                    public void onNext(ResultList<Audio> audioResultList) {
                        super.onNext(audioResultList);
                        //目录
                        datas.addAll(audioResultList.getResultData());
                        view.onSuccess(datas);
                    }
                });
    }


    /**
     * Fetches up to 200 bought courses and then up to 200 bought reports, and merges them into one
     * list of Course and Report objects.
     */
    public void loadBoughtProducts(String topicImageSize, String topicCoverImageSize, String audioVerticalCoverImageSize, String reportCoverImageSize) {
        final List<Object> resultData = new ArrayList<>();
        Map<String, String> paramsCourse = new HashMap<>(5);
        paramsCourse.put("fields", "is_buy;have_audio;respondent;status;programmes_total_number;is_finished");
        paramsCourse.put("offset", String.valueOf(0));
        paramsCourse.put("limit", String.valueOf(200));
        paramsCourse.put("topic_cover_image_size", topicCoverImageSize);
        paramsCourse.put("topic_image_size", topicImageSize);
        Map<String, String> paramsAudio = new HashMap<>(5);
        paramsAudio.put("limit", String.valueOf(200));
        paramsAudio.put("offset", String.valueOf(0));
        paramsAudio.put("fields", "respondent;is_buy;audio_vertical_cover_image;have_audio");
        paramsAudio.put("audio_vertical_cover_image_size", audioVerticalCoverImageSize);
        paramsAudio.put("type_of_audio", "all");
        Map<String, String> paramsReport = new HashMap<>(3);
        paramsReport.put("limit", String.valueOf(200));
        paramsReport.put("offset", String.valueOf(0));
        paramsReport.put("cover_image_size", reportCoverImageSize);
        List<Observable> observables = new ArrayList<>();
        // Each request gets its own io and main-thread schedulers before being collected. The raw
        // Observable list lets two differently typed result streams share one chain.
        observables.add(Api.createV2Api(QuestionService.class).getBoughtCourseList(paramsCourse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
        observables.add(Api.createApi(QuestionService.class).getBoughtReportList(paramsReport).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
        // concat subscribes to the report request only after the course request completes, so
        // every course precedes every report in resultData. The raw List cast lets the untyped
        // list reach concat's parameter.
        Observable.concat((List) observables)
                .subscribe(new BaseSubscriber<ResultList<?>>() {
                    // onCompleted and onError both deliver resultData. A failed report request
                    // still delivers the courses gathered before it, and a failure of the first
                    // request yields an empty list.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.onSuccess(resultData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSuccess(resultData);
                    }

                    @Override
                    public void onNext(ResultList<?> s) {
                        super.onNext(s);
                        // Each element is handled by its runtime class: BoughtQuestionBean groups
                        // are expanded into their courses, Report objects are added as they are,
                        // and anything else is dropped.
                        for (int page = 0; page < s.getResultData().size(); page++) {
                            Object o = s.getResultData().get(page);
                            if (o instanceof BoughtQuestionBean) {
                                BoughtQuestionBean<Course> boughtQuestionBean = (BoughtQuestionBean<Course>) o;
                                // A group whose topic list AppUtils.isListEmpty reports as empty
                                // contributes nothing, and the loop moves to the next element.
                                if (AppUtils.isListEmpty(boughtQuestionBean.getTopic_list())) {
                                    continue;
                                }
                                for (int item = 0; item < boughtQuestionBean.getTopic_list().size(); item++) {
                                    Course course = boughtQuestionBean.getTopic_list().get(item);
                                    // Each course copies its group's topic type and title, so a
                                    // group with 3 courses adds 3 Course entries that all carry
                                    // that group's title.
                                    course.setTopic_type(boughtQuestionBean.getTopic_type());
                                    course.setTopicTitle(boughtQuestionBean.getTopic_title());
                                    resultData.add(course);
                                }
                            } else if (o instanceof Report) {
                                resultData.add(o);
                            }
                        }
                    }
                });
    }

    /**
     * Requests subscribed question groups with limit Integer.MAX_VALUE, which String.valueOf sends
     * as "2147483647", starting at the given offset.
     */
    public void loadSubscribedQuestions(int offset, String topicImageSize, String topicCoverImageSize) {
        Map<String, String> params = new HashMap<>(5);
        params.put("fields", "is_buy;respondent;status;programmes_total_number;is_finished");
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(Integer.MAX_VALUE));
        params.put("topic_cover_image_size", topicCoverImageSize);
        params.put("topic_image_size", topicImageSize);
        // resultData is created per call and filled only in onNext, so each call starts from an
        // empty list.
        final List<Object> resultData = new ArrayList<>();
        Api.createRX(QuestionService.class)
                .getSubscribeQuestionList(params)
                .subscribe(new BaseSubscriber<ResultList<BoughtQuestionBean<Course>>>() {
                    @Override
                    public void onLoadAll() {
                        super.onLoadAll();
                    }

                    @Override
                    public void onNext(ResultList<BoughtQuestionBean<Course>> result) {
                        for (int page = 0; page < result.getResultData().size(); page++) {
                            BoughtQuestionBean<Course> course = result.getResultData().get(page);
                            if (AppUtils.isListEmpty(course.getTopic_list())) {
                                continue;
                            }
                            for (int item = 0; item < course.getTopic_list().size(); item++) {
                                Course topic = course.getTopic_list().get(item);
                                topic.setTopic_type(course.getTopic_type());
                                topic.setTopicTitle(course.getTopic_title());
                                resultData.add(topic);
                            }
                        }
                        // The view is called once per onNext with the flattened Course list,
                        // before the base handler runs. onLoadAll sends the view nothing.
                        view.onSuccess(resultData);
                        super.onNext(result);
                    }
                });
    }
}
