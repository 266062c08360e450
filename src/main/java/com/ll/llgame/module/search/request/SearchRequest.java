/*
 * Builds and sends the search page's protobuf requests through one shared instance. Each method
 * wraps a typed sub-request in an outer packet made by the inherited buildRequest with a command
 * number, serializes it, and hands the bytes to RequestSender with the caller's callback; the
 * boolean returned is whatever send returns. The three search calls share command 1521 and the
 * search URL, and differ in the sub-request and the search type on the outer SearchReq: 1 for
 * game, 3 for keyword, 5 for hot words. The AI recommendation goes to its own command and URL.
 */
package com.ll.llgame.module.search.request;

import com.common.proto.AppInfoProto;
import com.app.proto.SearchProto;
import com.common.proto.net.RequestSender;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.network.request.RequestBuilder;

import app.config.UrlConfig;

public final class SearchRequest extends RequestBuilder {
    public static final SearchRequest INSTANCE;

    private SearchRequest() {
    }

    /**
     * start and size go into SearchGameReq unchanged; no range check is made here.
     */
    public final boolean searchGame(int start, int size, String keyword, RequestCallback callback) {
        SearchProto.SearchGameReq gameReq = SearchProto.SearchGameReq.newBuilder().setStart(start).setSize(size).setKeyword(keyword).build();
        AppInfoProto.RequestPacket requestData = SearchRequest.buildRequest(1521, SearchProto.SearchReq.newBuilder().setSource(0).setSearchGameReq(gameReq).setSearchType(1).build().toByteArray());
        boolean result = RequestSender.getInstance().send(UrlConfig.gameSearchUrl, requestData.toByteArray(), callback);
        return result;
    }

    /**
     * Same packet as searchGame, but with a SearchKeywordReq that carries only the keyword, and
     * search type 3.
     */
    public final boolean searchKeyword(String keyword, RequestCallback callback) {
        SearchProto.SearchKeywordReq keywordReq = SearchProto.SearchKeywordReq.newBuilder().setKeyword(keyword).build();
        AppInfoProto.RequestPacket requestData = SearchRequest.buildRequest(1521, SearchProto.SearchReq.newBuilder().setSource(0).setSearchKeywordReq(keywordReq).setSearchType(3).build().toByteArray());
        boolean result = RequestSender.getInstance().send(UrlConfig.gameSearchUrl, requestData.toByteArray(), callback);
        return result;
    }

    public final boolean loadHotWords(RequestCallback callback) {
        // An empty HotWordsReq is sent, so only search type 5 tells this request apart from the
        // other 1521 requests.
        SearchProto.HotWordsReq hotWordsReq = SearchProto.HotWordsReq.newBuilder().build();
        AppInfoProto.RequestPacket requestData = SearchRequest.buildRequest(1521, SearchProto.SearchReq.newBuilder().setSource(0).setHotWordsReq(hotWordsReq).setSearchType(5).build().toByteArray());
        boolean result = RequestSender.getInstance().send(UrlConfig.gameSearchUrl, requestData.toByteArray(), callback);
        return result;
    }

    /** AI recommendations for the search page (command 1530, type 3): count games from start. */
    public final boolean requestAiRecommend(int start, int count, RequestCallback callback) {
        AppInfoProto.RequestPacket requestData = SearchRequest.buildRequest(1530, SearchProto.AiRecommendReq.newBuilder().setSource(0).setType(3).setStart(start).setCount(count).build().toByteArray());
        return RequestSender.getInstance().send(UrlConfig.aiRecommendUrl, requestData.toByteArray(), callback);
    }

    static {
        // Created in the static initializer, so the instance exists once the class is loaded. The
        // private constructor keeps it the only one.
        SearchRequest searchRequest;
        INSTANCE = searchRequest = new SearchRequest();
    }
}
