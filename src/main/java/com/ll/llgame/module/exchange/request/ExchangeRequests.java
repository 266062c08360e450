/*
 * Builds and sends the exchange module's network requests. Each static method fills one ApiProto
 * message from its arguments and places it in an ApiErrorBody with type 0 and a command number
 * distinct to that method. It then serializes the body, wraps the bytes with buildRequest(1523,
 * ...) from RequestBuilder, and posts the serialized RequestPacket to one of five UrlConfig
 * addresses through the NetworkClient singleton. Each method returns the boolean from
 * NetworkClient.send, and ExchangeSalePresenter handles false like a failed reply. The methods
 * keep no mutable state between calls, so they can be called in any order.
 */
package com.ll.llgame.module.exchange.request;

import android.text.TextUtils;

import app.config.UrlConfig;
import com.net.proto.client.NetworkClient;
import com.game.proto.net.RequestCallback;
import com.net.proto.AccountProto2.AccountDetailInfo;
import com.net.proto.AccountProto2.Goods;
import com.net.proto.AccountProto2.RecycleInfo;
import com.net.proto.ApiProto;
import com.net.proto.ApiProto.ApiErrorBody;
import com.common.proto.AppInfoProto.RequestPacket;
import com.ll.llgame.network.request.RequestBuilder;

public final class ExchangeRequests extends RequestBuilder {
    /**
     * The private constructor makes this the only instance created in code; the static methods
     * below do not use it.
     */
    public static final ExchangeRequests instance = new ExchangeRequests();

    private ExchangeRequests() {
    }

    /**
     * first, second and third are always set, but text only when TextUtils.isEmpty is false, so a
     * null text leaves the field unset instead of throwing.
     */
    public static final boolean submitSale(int first,int second,int third,String text,RequestCallback callback) {
        ApiProto.SearchRequest.Builder req = ApiProto.SearchRequest.newBuilder()
                .setFirst(first)
                .setSecond(second)
                .setThird(third);
        if(!TextUtils.isEmpty(text)) req.setText(text);
        // the built message is not used; the builder itself is attached below
        req.build();
        // setBody is given the builder, which protobuf builds at this call, so every field must be
        // set on req before this line.
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setBody(req)
                  .setCmd(1)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountShopUrl, envelope.toByteArray(), callback);
    }

    /**
     * Setter order on the outer builder, such as setAccount before setType here, does not matter:
     * protobuf writes fields in field-number order, so the bytes are the same either way.
     */
    public static final boolean queryDetail(long id,RequestCallback callback) {
        ApiProto.AccountRef req = ApiProto.AccountRef.newBuilder()
                .setId(id)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setAccount(req)
                  .setType(0)
                  .setCmd(23)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountShopUrl, envelope.toByteArray(), callback);
    }

    /**
     * queryOrders and submitIdList both post to accountOrderUrl, with commands 19 and 21.
     */
    public static final boolean queryOrders(long id,RequestCallback callback) {
        ApiProto.UinRef req = ApiProto.UinRef.newBuilder()
                .setId(id)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setUin(req)
                  .setType(0)
                  .setCmd(19)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountOrderUrl, envelope.toByteArray(), callback);
    }

    /**
     * flag must not contain null elements and text must be non-null, as protobuf addAll and
     * setters throw NullPointerException on null; unlike submitSale, an empty text is still set.
     */
    public static final boolean submitIdList(java.util.List<java.lang.Integer> flag,String text,RequestCallback callback) {
        ApiProto.IdList req = ApiProto.IdList.newBuilder()
                .addAllIds(flag)
                .setText(text)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setIdList(req)
                  .setCmd(21)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountOrderUrl, envelope.toByteArray(), callback);
    }

    /**
     * min and max are sent exactly as given, with no check that min does not exceed max.
     */
    public static final boolean queryCategory(int min,int max,RequestCallback callback) {
        ApiProto.PriceRange req = ApiProto.PriceRange.newBuilder()
                .setMin(min)
                .setMax(max)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setPriceRange(req)
                  .setCmd(9)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.allowExchangeGameUrl, envelope.toByteArray(), callback);
    }

    /**
     * The long flag becomes the RecycleRef id; posted to allowExchangeGameUrl with command 37.
     */
    public static final boolean queryUserInfo(long flag,RequestCallback callback) {
        ApiProto.RecycleRef req = ApiProto.RecycleRef.newBuilder()
                .setId(flag)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setRecycle(req)
                  .setCmd(37)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.allowExchangeGameUrl, envelope.toByteArray(), callback);
    }

    /**
     * flag fills the first field and min the second of the CategoryQuery.
     */
    public static final boolean queryGoodsList(int flag,int min,RequestCallback callback) {
        ApiProto.CategoryQuery req = ApiProto.CategoryQuery.newBuilder()
                .setFirst(flag)
                .setSecond(min)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setCategory(req)
                  .setCmd(3)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountOrderUrl, envelope.toByteArray(), callback);
    }

    /**
     * ExchangeSalePresenter.loadSaleList passes its page as first and its size as title, e.g. page
     * 0 and size 20 give a GoodsQuery of 0 and 20.
     */
    public static final boolean queryPriceList(int first,int title,RequestCallback callback) {
        ApiProto.GoodsQuery req = ApiProto.GoodsQuery.newBuilder()
                .setFirst(first)
                .setSecond(title)
                .build();
        // The outer body is serialized before buildRequest and the returned packet is serialized
        // again for sending, so the body travels as nested bytes inside the packet.
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setGoods(req)
                  .setCmd(5)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountShopUrl, envelope.toByteArray(), callback);
    }

    /**
     * keyword must be non-null, since setKeyword throws on null.
     */
    public static final boolean queryByKeyword(String keyword,RequestCallback callback) {
        ApiProto.KeywordQuery req = ApiProto.KeywordQuery.newBuilder()
                .setKeyword(keyword)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setKeyword(req)
                  .setCmd(25)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountOrderUrl, envelope.toByteArray(), callback);
    }

    /**
     * An empty message is still set, which marks that field present in the serialized body as its
     * tag with zero length.
     */
    public static final boolean queryAll(RequestCallback callback) {
        ApiProto.EmptyRequest req = ApiProto.EmptyRequest.newBuilder()
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setEmpty(req)
                  .setCmd(17)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.balanceRecordUrl, envelope.toByteArray(), callback);
    }

    /**
     * min fills the first field and max the second; posted to balanceRecordUrl with command 35.
     */
    public static final boolean queryBargain(int min,int max,RequestCallback callback) {
        ApiProto.BargainQuery req = ApiProto.BargainQuery.newBuilder()
                .setFirst(min)
                .setSecond(max)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setBargain(req)
                  .setType(0)
                  .setCmd(35)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.balanceRecordUrl, envelope.toByteArray(), callback);
    }

    /**
     * name must be non-null, since setName throws on null.
     */
    public static final boolean queryByName(String name,RequestCallback callback) {
        ApiProto.NameQuery req = ApiProto.NameQuery.newBuilder()
                .setName(name)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setName(req)
                  .setCmd(27)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountOrderUrl, envelope.toByteArray(), callback);
    }

    /**
     * Carries exactly one goods entry. ExchangeSalePresenter sends both cancelSale and changePrice
     * through this method, so the Goods passed in is the only thing that differs between those two
     * requests. flag must be non-null.
     */
    public static final boolean sellGoods(Goods flag,RequestCallback callback) {
        ApiProto.SellRequest req = ApiProto.SellRequest.newBuilder()
                .addGoods(flag)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setSell(req)
                  .setCmd(29)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountShopUrl, envelope.toByteArray(), callback);
    }

    /**
     * id is an int here, while most id parameters in this class are long, so values above
     * Integer.MAX_VALUE cannot be passed.
     */
    public static final boolean queryById(int id,RequestCallback callback) {
        ApiProto.IdQuery req = ApiProto.IdQuery.newBuilder()
                .setId(id)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setIdQuery(req)
                  .setCmd(13)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountOrderUrl, envelope.toByteArray(), callback);
    }

    /**
     * info and text must both be non-null; the AccountDetailInfo message is embedded whole in the
     * Remark.
     */
    public static final boolean submitRemark(AccountDetailInfo info,String text,RequestCallback callback) {
        ApiProto.Remark req = ApiProto.Remark.newBuilder()
                .setInfo(info)
                .setText(text)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setRemark(req)
                  .setCmd(11)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountShopUrl, envelope.toByteArray(), callback);
    }

    /**
     * Command 39 carries an id plus two int fields; queryPaged has the same argument shape but
     * uses UinPageQuery and command 45.
     */
    public static final boolean queryPage(long id,int first,int second,RequestCallback callback) {
        ApiProto.SaleRequest req = ApiProto.SaleRequest.newBuilder()
                .setId(id)
                .setFirst(first)
                .setSecond(second)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setSale(req)
                  .setCmd(39)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountShopUrl, envelope.toByteArray(), callback);
    }

    /**
     * text is set unconditionally here, so null throws while an empty text is sent as is.
     */
    public static final boolean submitSearch(int first,int second,String text,RequestCallback callback) {
        ApiProto.SearchQuery req = ApiProto.SearchQuery.newBuilder()
                .setFirst(first)
                .setSecond(second)
                .setText(text)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setSearch(req)
                  .setCmd(47)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountShopUrl, envelope.toByteArray(), callback);
    }

    /**
     * Takes long bounds, unlike the int min and max of queryCategory.
     */
    public static final boolean queryRange(long min,long max,RequestCallback callback) {
        ApiProto.RangeQuery req = ApiProto.RangeQuery.newBuilder()
                .setMin(min)
                .setMax(max)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setRange(req)
                  .setCmd(43)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountShopUrl, envelope.toByteArray(), callback);
    }

    /**
     * ExchangeSalePresenter.loadPagedList calls this with its id, page and size as min, first and
     * second, and reads the reply as a counter-offer page.
     */
    public static final boolean queryPaged(long min,int first,int second,RequestCallback callback) {
        ApiProto.UinPageQuery req = ApiProto.UinPageQuery.newBuilder()
                .setId(min)
                .setFirst(first)
                .setSecond(second)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setUinPage(req)
                  .setCmd(45)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountShopUrl, envelope.toByteArray(), callback);
    }

    /**
     * Takes no arguments; the empty OrderQuery is still set, marking that field present; posted to
     * accountOrderUrl with command 51.
     */
    public static final boolean queryDefault(RequestCallback callback) {
        ApiProto.OrderQuery req = ApiProto.OrderQuery.newBuilder()
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setOrder(req)
                  .setCmd(51)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountOrderUrl, envelope.toByteArray(), callback);
    }

    /**
     * title and text must be non-null; first sits between them in the TitleQuery.
     */
    public static final boolean queryByUinTitle(String title,int first,String text,RequestCallback callback) {
        ApiProto.TitleQuery req = ApiProto.TitleQuery.newBuilder()
                .setTitle(title)
                .setFirst(first)
                .setText(text)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setTitle(req)
                  .setCmd(53)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountOrderUrl, envelope.toByteArray(), callback);
    }

    /**
     * Same empty-message pattern as queryAll, posted to accountShopUrl with command 55.
     */
    public static final boolean queryTotal(RequestCallback callback) {
        ApiProto.TotalRequest req = ApiProto.TotalRequest.newBuilder()
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setTotal(req)
                  .setCmd(55)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.accountShopUrl, envelope.toByteArray(), callback);
    }

    /**
     * This method and the five after it all post to recycleAccountUrl, with commands 57 through 67
     * in steps of 2.
     */
    public static final boolean queryRecycle(int min,int title,RequestCallback callback) {
        ApiProto.RecycleQuery req = ApiProto.RecycleQuery.newBuilder()
                .setFirst(min)
                .setSecond(title)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setRecycleQuery(req)
                  .setCmd(57)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.recycleAccountUrl, envelope.toByteArray(), callback);
    }

    /**
     * gameUin is a String and must be non-null; the numeric flag becomes the id.
     */
    public static final boolean queryByUin(long flag,String gameUin,RequestCallback callback) {
        ApiProto.GameRecycle req = ApiProto.GameRecycle.newBuilder()
                .setId(flag)
                .setGameUin(gameUin)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setGameRecycle(req)
                  .setCmd(59)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.recycleAccountUrl, envelope.toByteArray(), callback);
    }

    /**
     * recycleInfo must be non-null; it is embedded whole as the submit's info.
     */
    public static final boolean submitRecycle(RecycleInfo recycleInfo,RequestCallback callback) {
        ApiProto.RecycleSubmit req = ApiProto.RecycleSubmit.newBuilder()
                .setInfo(recycleInfo)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setRecycleSubmit(req)
                  .setCmd(61)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.recycleAccountUrl, envelope.toByteArray(), callback);
    }

    /**
     * first and second fill a PageQuery, the same pair shape as queryPriceList but sent to the
     * recycle address.
     */
    public static final boolean queryRecycleList(int first,int second,RequestCallback callback) {
        ApiProto.PageQuery req = ApiProto.PageQuery.newBuilder()
                .setFirst(first)
                .setSecond(second)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setRecyclePage(req)
                  .setCmd(63)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.recycleAccountUrl, envelope.toByteArray(), callback);
    }

    /**
     * queryRecycleItem and queryRecycleDetail each send one long id and differ only in message
     * type and command, 65 versus 67.
     */
    public static final boolean queryRecycleItem(long id,RequestCallback callback) {
        ApiProto.RecycleItem req = ApiProto.RecycleItem.newBuilder()
                .setId(id)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setRecycleItem(req)
                  .setCmd(65)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.recycleAccountUrl, envelope.toByteArray(), callback);
    }

    /**
     * flag becomes the RecycleDetail id.
     */
    public static final boolean queryRecycleDetail(long flag,RequestCallback callback) {
        ApiProto.RecycleDetail req = ApiProto.RecycleDetail.newBuilder()
                .setId(flag)
                .build();
        RequestPacket envelope = buildRequest(1523,
        ApiErrorBody.newBuilder()
                  .setType(0)
                  .setRecycleDetail(req)
                  .setCmd(67)
                  .build().toByteArray());
        return NetworkClient.getInstance().send(UrlConfig.recycleAccountUrl, envelope.toByteArray(), callback);
    }
}
