// Stand-in for the company's REST server (not reachable here): the paths it answers, each computed
// from the loaded data file and from the writes received since.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One handler per path of UsApiInterface. Every call is a POST with a JSON body (an empty body
 * reads as {}), and the reply is JSON with the models' Java field names as keys. The data file
 * is a JSON object of tables (arrays of rows); writes change the tables in memory only.
 * Requests are handled one at a time on the server's single dispatcher thread.
 */
class UsApi implements HttpHandler {

    interface Handler {
        JsonElement answer(JsonElement body);
    }

    private final JsonObject data;
    private final Map<String, Handler> paths = new HashMap<>();

    UsApi(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        paths.put("/DistributorLogin", this::distributorLogin);
        paths.put("/ValidateGetEmailIDPassword", this::validateGetEmailIdPassword);
        paths.put("/ChangeNBOPassword", this::changeNboPassword);
        paths.put("/GetApplicationMenuList", body -> list("menu", body.getAsJsonObject(), "Type", "Dashboard"));
        paths.put("/UpdateAndroidDeviceTokenId", this::updateAndroidDeviceTokenId);
        paths.put("/UpdateGEOCurrentLoation", this::updateGeoCurrentLocation);
        paths.put("/GetCurrentCycleData", this::getCurrentCycleData);
        paths.put("/GetAdvertiseDetail", body -> list("adverts", body.getAsJsonObject()));
        paths.put("/GetMonthList", body -> list("months", body.getAsJsonObject(), "CountryId"));
        paths.put("/ValidateAddressReadonly", this::validateAddressReadonly);
        paths.put("/GetAllState", body -> list("states", body.getAsJsonObject(), "CountryId"));
        paths.put("/GetAllCity", body -> list("cities", body.getAsJsonObject(), "CountryId", "StateId"));
        paths.put("/GetSalesProgramList", this::getSalesProgramList);
        paths.put("/SalesProgramAttendence", this::salesProgramAttendence);
        paths.put("/GetCycleComparisonData", this::getCycleComparisonData);
        paths.put("/CYCLEComparisonGraph", this::cycleComparisonGraph);
        paths.put("/GetCustomerProfileData", this::getCustomerProfileData);
        paths.put("/GetCustomerLegPosition", body -> list("legs", body.getAsJsonObject(), "CustID"));
        paths.put("/GetCustomerMasterAddress", body -> list("addresses", body.getAsJsonObject(), "CustID", "AddressTypeId", "CountryId"));
        paths.put("/InsertW9Details", this::insertW9Details);
        paths.put("/GetMyPageURL", body -> list("pages", body.getAsJsonObject(), "CustNo"));
        paths.put("/GetCallingTypeList", body -> list("callingTypes", body.getAsJsonObject()));
        paths.put("/InsertCallingDetails", this::insertCallingDetails);
        paths.put("/GetUpdatedDailyCallingTarget", this::getUpdatedDailyCallingTarget);
        paths.put("/MediaLibraryContents", body -> list("mediaContents", body.getAsJsonObject(), "ContentType"));
        paths.put("/UpdateOnlineSwitch", this::updateOnlineSwitch);
        paths.put("/GetIBOOrders", this::getIboOrders);
        paths.put("/IBOChangeOrderStatus", this::iboChangeOrderStatus);
        paths.put("/GetIBOOrderProductList", body -> list("iboOrderProducts", body.getAsJsonObject(), "OrderID"));
        paths.put("/GetGeoCurrentStock", this::getGeoCurrentStock);
        paths.put("/UpdateIBOCurrentStock", this::updateIboCurrentStock);
        paths.put("/MediaLibraryPhotosViewAll", body -> list("mediaPhotos", body.getAsJsonObject(), "MediaLibraryContentID"));
        paths.put("/GetCustInvitationStatus", this::getCustInvitationStatus);
        paths.put("/GetCustInvitationList", body -> list("invitations", body.getAsJsonObject(), "CustID", "CountryId", "MonthId", "JoiningStatus"));
        paths.put("/GetCustomerOrderSummary", this::getCustomerOrderSummary);
        paths.put("/GetCustomerOrderProductDetails", body -> list("orderProducts", body.getAsJsonObject(), "InvoiceId"));
        paths.put("/GetMyConcumerList", this::getMyConsumerList);
        paths.put("/GetConsumerOrderSummary", body -> list("consumerOrders", body.getAsJsonObject(), "CustID"));
        paths.put("/ValidateInsertInvoiceRefundRequst", this::validateInsertInvoiceRefundRequest);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Handler handler = paths.get(exchange.getRequestURI().getPath());
        int status = 404;
        String reply = "";
        if (handler != null && "POST".equals(exchange.getRequestMethod())) {
            try {
                JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                reply = handler.answer(body.isJsonNull() ? new JsonObject() : body).toString();
                status = 200;
            } catch (RuntimeException e) {
                status = 400;
                reply = String.valueOf(e);
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /* .............................. helpers .............................. */

    /**
     * Copies of the rows of a table whose given fields equal the request's fields of the same
     * names (compared as text, so 101 and "101" match), in the table's order.
     */
    JsonArray list(String table, JsonObject request, String... fields) {
        JsonArray result = new JsonArray();
        for (JsonElement row : table(table)) {
            boolean matches = true;
            for (String field : fields) {
                matches &= text(row.getAsJsonObject(), field).equals(text(request, field));
            }
            if (matches) {
                result.add(row.deepCopy());
            }
        }
        return result;
    }

    /**
     * The row itself (not a copy, so a write through it is kept) whose field equals value as
     * text, or null.
     */
    JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            if (text(row.getAsJsonObject(), field).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Puts row into the table in place of the rows whose field has the same value.
     */
    void replace(String table, String field, JsonObject row) {
        JsonArray rows = table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (text(rows.get(i).getAsJsonObject(), field).equals(text(row, field))) {
                rows.remove(i);
            }
        }
        rows.add(row);
    }

    JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The CycleId (yyyyMM, a calendar month as in getCurrentCycleData) of the month offset months
     * from now.
     */
    static int cycleId(int offset) {
        YearMonth month = YearMonth.now().plusMonths(offset);
        return month.getYear() * 100 + month.getMonthValue();
    }

    static JsonArray one(JsonObject row) {
        JsonArray result = new JsonArray();
        result.add(row);
        return result;
    }

    /**
     * A one-row answer {Retu_Value, Retu_message}, as the writes answer.
     */
    static JsonArray status(String value, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Retu_Value", value);
        reply.addProperty("Retu_message", message);
        return one(reply);
    }

    /* .............................. paths .............................. */

    /**
     * The customer whose UserId and UserPassword both match, else a row with CustId -1.
     */
    JsonElement distributorLogin(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject customer = find("customers", "UserId", text(request, "UserId"));
        JsonObject reply = new JsonObject();
        if (customer != null && text(customer, "UserPassword").equals(text(request, "UserPassword"))) {
            reply = customer.deepCopy();
            reply.remove("UserPassword");
            reply.addProperty("Retu_Message", "Login successful");
        } else {
            reply.addProperty("CustId", -1);
            reply.addProperty("Retu_Message", "Invalid user id or password");
        }
        return one(reply);
    }

    /**
     * Tells whether the e-mail id (any case) belongs to a customer of the country.
     */
    JsonElement validateGetEmailIdPassword(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject reply = new JsonObject();
        for (JsonElement row : list("customers", request, "CountryId")) {
            JsonObject customer = row.getAsJsonObject();
            if (text(customer, "EmailId").equalsIgnoreCase(text(request, "EmailId"))) {
                reply.addProperty("Retu_value", 1);
                reply.addProperty("Retu_Mess", "Your login details have been sent to " + text(customer, "EmailId"));
                reply.addProperty("LoginEmailId", text(customer, "EmailId"));
                reply.addProperty("UserName", text(customer, "UserId"));
                return one(reply);
            }
        }
        reply.addProperty("Retu_value", 0);
        reply.addProperty("Retu_Mess", "This e-mail id is not registered");
        return one(reply);
    }

    /**
     * Sets the customer's password when OldPassword is the current one; the next login checks the
     * new one.
     */
    JsonElement changeNboPassword(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject customer = find("customers", "CustId", text(request, "CustId"));
        JsonObject reply = new JsonObject();
        if (customer != null && text(customer, "UserPassword").equals(text(request, "OldPassword"))) {
            customer.addProperty("UserPassword", text(request, "NewPassword"));
            reply.addProperty("ReturnFlag", 1);
            reply.addProperty("Returnmsg", "Password changed successfully");
        } else {
            reply.addProperty("ReturnFlag", 0);
            reply.addProperty("Returnmsg", "Old password does not match");
        }
        return one(reply);
    }

    /**
     * Keeps the customer's device token (one per customer) and answers it back; an unknown
     * customer gets an empty list.
     */
    JsonElement updateAndroidDeviceTokenId(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonArray result = new JsonArray();
        if (find("customers", "CustId", text(request, "CustID")) != null) {
            replace("deviceTokens", "CustID", request);
            JsonObject reply = new JsonObject();
            reply.addProperty("DeviceTokenId", text(request, "DeviceTokenId"));
            result.add(reply);
        }
        return result;
    }

    /**
     * Keeps the customer's last location (one per customer).
     */
    JsonElement updateGeoCurrentLocation(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        if (find("customers", "CustId", text(request, "CustID")) == null) {
            return status("0", "Unknown customer");
        }
        replace("locations", "CustID", request);
        return status("1", "Location updated");
    }

    /**
     * A cycle is a calendar month; its CycleId is yyyyMM. Answers the cycle holding the server's
     * clock, with dates as the app parses them ("MM/dd/yyyy h:mm:ss aa").
     */
    JsonElement getCurrentCycleData(JsonElement body) {
        Calendar now = Calendar.getInstance();
        Calendar start = (Calendar) now.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.SECOND, -1);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy h:mm:ss aa", Locale.ENGLISH);
        JsonObject reply = new JsonObject();
        reply.addProperty("CycleId", now.get(Calendar.YEAR) * 100 + now.get(Calendar.MONTH) + 1);
        reply.addProperty("CurrentCycle", new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(now.getTime()));
        reply.addProperty("StartDate", format.format(start.getTime()));
        reply.addProperty("EndDate", format.format(end.getTime()));
        reply.addProperty("SystemDate", format.format(now.getTime()));
        return one(reply);
    }

    /**
     * The ids of the country's state with the abbreviation StateAbbr and of its city named City
     * (any case), with Retu_Value 1; else Retu_Value 0 and the ids 0.
     */
    JsonElement validateAddressReadonly(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("Retu_Value", 0);
        reply.addProperty("Retu_message", "Address not found");
        for (JsonElement state : list("states", request, "CountryId")) {
            if (!text(state.getAsJsonObject(), "StateAbbr").equalsIgnoreCase(text(request, "StateAbbr"))) {
                continue;
            }
            for (JsonElement city : list("cities", state.getAsJsonObject(), "StateId")) {
                if (text(city.getAsJsonObject(), "CityName").equalsIgnoreCase(text(request, "City"))) {
                    reply.addProperty("Retu_Value", 1);
                    reply.addProperty("Retu_message", "Address found");
                    reply.addProperty("StateId", city.getAsJsonObject().get("StateId").getAsInt());
                    reply.addProperty("CityId", city.getAsJsonObject().get("CityId").getAsInt());
                }
            }
        }
        return one(reply);
    }

    /**
     * The customer's (CustID) orders of the month whose StrMonth is MonthName, in the table's
     * order; an unknown customer or month gets an empty list. MonthName "Null" asks for the GEO
     * list (geoOrderSummary).
     */
    JsonElement getCustomerOrderSummary(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        if (text(request, "MonthName").equals("Null")) {
            return geoOrderSummary(request);
        }
        JsonArray result = new JsonArray();
        for (JsonElement row : list("orders", request, "CustID")) {
            if (text(row.getAsJsonObject(), "InvoiceMonth").equals(text(request, "MonthName"))) {
                result.add(row);
            }
        }
        return result;
    }

    /**
     * The customer's (CustID) consumers, each with the date and SubTotal (InvoiceAmt) of its
     * latest purchase: its first row in consumerOrders (CustID the consumer's id), newest first.
     */
    JsonElement getMyConsumerList(JsonElement body) {
        JsonArray result = list("consumers", body.getAsJsonObject(), "CustID");
        for (JsonElement row : result) {
            JsonObject consumer = row.getAsJsonObject();
            JsonObject last = find("consumerOrders", "CustID", text(consumer, "ConsumerId"));
            if (last != null) {
                consumer.addProperty("InvoiceDate", text(last, "InvoiceDate"));
                consumer.addProperty("InvoiceAmt", last.get("SubTotal").getAsDouble());
            }
        }
        return result;
    }

    /**
     * Keeps the refund request's items (table refunds) when each names a line of orderProducts
     * (InvoiceId, ProdId) and asks back (RefundReqQty) at least 1 and at most what the line's
     * Quantity leaves after the refunds kept before, and names what it kept; else keeps none and
     * answers Retu_Value "0".
     */
    JsonElement validateInsertInvoiceRefundRequest(JsonElement body) {
        JsonArray items = body.getAsJsonObject().getAsJsonArray("items");
        if (items == null || items.size() == 0) {
            return status("0", "No products to refund");
        }
        String kept = "";
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonArray line = list("orderProducts", item, "InvoiceId", "ProdId");
            if (line.size() == 0) {
                return status("0", "Product not found on the invoice");
            }
            int left = line.get(0).getAsJsonObject().get("Quantity").getAsInt();
            for (JsonElement refund : list("refunds", item, "InvoiceId", "ProdId")) {
                left -= Integer.parseInt(text(refund.getAsJsonObject(), "RefundReqQty"));
            }
            String asked = text(item, "RefundReqQty");
            String product = text(line.get(0).getAsJsonObject(), "Product");
            if (!asked.matches("[1-9][0-9]{0,5}") || Integer.parseInt(asked) > left) {
                return status("0", "Only " + left + " of " + product + " can be refunded");
            }
            kept += (kept.isEmpty() ? ": " : ", ") + asked + " of " + product;
        }
        table("refunds").addAll(items);
        return status("1", "Refund request received for invoice " + text(items.get(0).getAsJsonObject(), "InvoiceId") + kept);
    }

    /**
     * Counts the customer's invitations of the country and month: TotalPending those still pending
     * (JoiningStatus -1), TotalAccepted the others, and per joining package StarterKit, JP300,
     * JP500 and JP800 (JoiningStatus 0 to 3). An unknown customer gets an empty list.
     */
    JsonElement getCustInvitationStatus(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        if (find("customers", "CustId", text(request, "CustID")) == null) {
            return new JsonArray();
        }
        String[] packages = {"StarterKit", "JP300", "JP500", "JP800"};
        int[] counts = new int[packages.length];
        int pending = 0;
        for (JsonElement row : list("invitations", request, "CustID", "CountryId", "MonthId")) {
            int status = Integer.parseInt(text(row.getAsJsonObject(), "JoiningStatus"));
            if (status < 0) {
                pending++;
            } else {
                counts[status]++;
            }
        }
        JsonObject reply = new JsonObject();
        int accepted = 0;
        for (int i = 0; i < packages.length; i++) {
            reply.addProperty(packages[i], counts[i]);
            accepted += counts[i];
        }
        reply.addProperty("TotalAccepted", accepted);
        reply.addProperty("TotalPending", pending);
        return one(reply);
    }

    /**
     * OrderFragment's "GEO" page asks with MonthName "Null": the geo seller's (CustID) orders of
     * every month and status (table iboOrders), each as an order summary row: the order's id and
     * date, its products' quantity and QtySold x Rate, its TotalOrderAmount as SubTotal, shipped
     * from the seller to the consumer.
     */
    JsonArray geoOrderSummary(JsonObject request) {
        JsonArray result = new JsonArray();
        JsonObject seller = find("customers", "CustId", text(request, "CustID"));
        for (JsonElement row : list("iboOrders", request, "CustID")) {
            JsonObject order = iboOrder(row.getAsJsonObject());
            double[] sums = productSums(order);
            JsonObject summary = new JsonObject();
            summary.addProperty("SrNo", result.size() + 1);
            summary.add("InvoiceId", order.get("OrderID"));
            summary.add("InvoiceDate", order.get("OrderDate"));
            summary.addProperty("Quantity", (int) sums[0]);
            summary.addProperty("RetailPrice", sums[1]);
            summary.add("SubTotal", order.get("TotalOrderAmount"));
            summary.addProperty("ShipFromAddress", text(seller, "CustomerName"));
            summary.addProperty("ShipToAddress", text(order, "Name") + ", " + text(order, "FullAddress"));
            summary.add("BillingAddress", summary.get("ShipToAddress"));
            result.add(summary);
        }
        return result;
    }

    /**
     * Sets the IsOnline of a geo seller (IsGeo 1), which the next login answers; anyone else is
     * refused with Retu_Value 0.
     */
    JsonElement updateOnlineSwitch(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject customer = find("customers", "CustId", text(request, "CustID"));
        if (customer == null || !text(customer, "IsGeo").equals("1")) {
            return status("0", "Only a geo seller can go online");
        }
        customer.addProperty("IsOnline", request.get("IsOnline").getAsInt());
        return status("1", text(request, "IsOnline").equals("1") ? "You are online" : "You are offline");
    }

    /**
     * Whether the order's status (table iboOrderStatuses) is still open.
     */
    boolean isOpen(JsonObject order) {
        return find("iboOrderStatuses", "OrderStatusID", text(order, "OrderStatusID")).get("Open").getAsBoolean();
    }

    /**
     * The sums of the order's products (table iboOrderProducts): {QtySold, QtySold x Rate}.
     */
    double[] productSums(JsonObject order) {
        double[] sums = new double[2];
        for (JsonElement row : list("iboOrderProducts", order, "OrderID")) {
            JsonObject product = row.getAsJsonObject();
            sums[0] += product.get("QtySold").getAsInt();
            sums[1] += product.get("QtySold").getAsInt() * product.get("Rate").getAsDouble();
        }
        return sums;
    }

    /**
     * A copy of a geo order with its OrderStatus (the name of its OrderStatusID) and its
     * TotalOrderAmount: its products' QtySold x Rate less its TotalDiscount, to the cent.
     */
    JsonObject iboOrder(JsonObject row) {
        JsonObject order = row.deepCopy();
        double total = productSums(order)[1] - order.get("TotalDiscount").getAsDouble();
        order.addProperty("TotalOrderAmount", Math.round(total * 100) / 100.0);
        order.addProperty("OrderStatus", text(find("iboOrderStatuses", "OrderStatusID", text(order, "OrderStatusID")), "OrderStatus"));
        return order;
    }

    /**
     * The geo seller's (CustID) orders, in the table's order: OrderType 1 those whose status is
     * open, 2 those no longer open; any other type gets an empty list.
     */
    JsonElement getIboOrders(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonArray result = new JsonArray();
        for (JsonElement row : list("iboOrders", request, "CustID")) {
            if (text(request, "OrderType").equals(isOpen(row.getAsJsonObject()) ? "1" : "2")) {
                result.add(iboOrder(row.getAsJsonObject()));
            }
        }
        return result;
    }

    /**
     * Sets the status of the seller's (CustID) open order OrderID to NewStatusId, a status of
     * iboOrderStatuses; another seller's or an unknown order, a closed order or an unknown status
     * is refused with Retu_Value 0.
     */
    JsonElement iboChangeOrderStatus(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject order = find("iboOrders", "OrderID", text(request, "OrderID"));
        JsonObject status = find("iboOrderStatuses", "OrderStatusID", text(request, "NewStatusId"));
        if (order == null || !text(order, "CustID").equals(text(request, "CustID"))) {
            return status("0", "Order not found");
        }
        if (status == null || !isOpen(order)) {
            return status("0", "Order " + text(order, "OrderID") + " is already " + text(iboOrder(order), "OrderStatus"));
        }
        order.add("OrderStatusID", status.get("OrderStatusID"));
        return status("1", "Order " + text(order, "OrderID") + " is " + text(status, "OrderStatus"));
    }

    /**
     * The geo seller's (CustID) stock of the category (Category = CategoryID: 2 health care,
     * 3 personal care), in the table's order.
     */
    JsonElement getGeoCurrentStock(JsonElement body) {
        JsonObject query = body.getAsJsonObject().deepCopy();
        query.add("CategoryID", query.get("Category"));
        return list("iboStock", query, "CustID", "CategoryID");
    }

    /**
     * Keeps the new QtyInHand and DiscountByIBO of product SubProdId in the seller's (CustID)
     * stock; a product not in that stock, a negative quantity or a discount outside 0..100 is
     * refused with Retu_Value -1.
     */
    JsonElement updateIboCurrentStock(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject stock = null;
        for (JsonElement row : list("iboStock", request, "CustID")) {
            if (text(row.getAsJsonObject(), "SubProdId").equals(text(request, "SubProdId"))) {
                stock = find("iboStock", "StockId", text(row.getAsJsonObject(), "StockId"));
            }
        }
        double discount = request.get("DiscountByIBO").getAsDouble();
        if (stock == null) {
            return status("-1", "This product is not in your stock");
        }
        if (request.get("QtyInHand").getAsInt() < 0 || discount < 0 || discount > 100) {
            return status("-1", "Quantity must be 0 or more and discount between 0 and 100");
        }
        stock.add("QtyInHand", request.get("QtyInHand"));
        stock.add("DiscountByIBO", request.get("DiscountByIBO"));
        return status("1", "Stock of " + text(stock, "ProductName") + " updated");
    }

    /**
     * Keeps the call for the customer when the customer and the call type are known (IsValid 1);
     * else IsValid 0 and the reason.
     */
    JsonElement insertCallingDetails(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("IsValid", 0);
        if (find("customers", "CustId", text(request, "CustID")) == null) {
            reply.addProperty("InfoMessage", "Unknown customer");
        } else if (find("callingTypes", "CallTypeId", text(request, "CallTypeId")) == null) {
            reply.addProperty("InfoMessage", "Unknown call type");
        } else {
            table("calls").add(request.deepCopy());
            reply.addProperty("IsValid", 1);
            reply.addProperty("InfoMessage", "Call saved");
        }
        return one(reply);
    }

    /**
     * The customer's daily target, the calls held for the customer dated today by the server's
     * clock (CalledDate as the app writes it, "M-d-yyyy") and what remains (never below 0); an
     * unknown customer gets an empty list.
     */
    JsonElement getUpdatedDailyCallingTarget(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonArray result = new JsonArray();
        JsonObject target = find("callingTargets", "CustID", text(request, "CustID"));
        if (target != null) {
            String today = new SimpleDateFormat("M-d-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            int achieved = 0;
            for (JsonElement call : list("calls", request, "CustID")) {
                if (text(call.getAsJsonObject(), "CalledDate").equals(today)) {
                    achieved++;
                }
            }
            int daily = target.get("DailyCallingTarget").getAsInt();
            JsonObject reply = new JsonObject();
            reply.addProperty("DailyCallingTarget", daily);
            reply.addProperty("AchievedCalling", achieved);
            reply.addProperty("RemainingCalling", Math.max(0, daily - achieved));
            result.add(reply);
        }
        return result;
    }

    /**
     * The customer's profile row with the customer's name, ref no, club and join date, the
     * cumulative income (TotalIncome), W9FormStatus 1 when the customer's W9 is done (else 0),
     * and as CurrentCycle and LastCycle the business points of the customer's legs in those
     * cycles; an empty list for an unknown customer.
     */
    JsonElement getCustomerProfileData(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject customer = find("customers", "CustId", text(request, "CustID"));
        JsonObject profile = find("profiles", "CustId", text(request, "CustID"));
        if (customer == null || profile == null || !text(customer, "CountryId").equals(text(request, "CountryId"))) {
            return new JsonArray();
        }
        JsonObject reply = profile.deepCopy();
        reply.addProperty("Name", text(customer, "CustomerName"));
        reply.addProperty("RefNo", text(customer, "CustNo"));
        reply.addProperty("Club", text(customer, "ClubName"));
        reply.addProperty("JoinDate", text(customer, "JoinDate"));
        reply.addProperty("CumulativeIncome", customer.get("TotalIncome").getAsDouble());
        reply.addProperty("W9FormStatus", customer.get("W9Status1").getAsBoolean() ? 1 : 0);
        double current = 0;
        double last = 0;
        for (JsonElement leg : list("legs", request, "CustID")) {
            current += leg.getAsJsonObject().get("CurrentBPs").getAsDouble();
            last += leg.getAsJsonObject().get("LastCycleBPs").getAsDouble();
        }
        reply.addProperty("CurrentCycle", current + " BP");
        reply.addProperty("LastCycle", last + " BP");
        return one(reply);
    }

    /**
     * Keeps the customer's W9 form (one per customer) and marks the customer's W9 as done, so
     * that the next DistributorLogin and GetCustomerProfileData show it; a form of an unknown
     * customer or without a TIN or EIN is refused with Retu_Value 0.
     */
    JsonElement insertW9Details(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject customer = find("customers", "CustId", text(request, "CustId"));
        boolean saved = customer != null && !(text(request, "TIN") + text(request, "EIN")).isEmpty();
        if (saved) {
            replace("w9forms", "CustId", request);
            customer.addProperty("W9Status1", true);
            customer.addProperty("W9StatusMessage", "");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Retu_Value", saved ? 1 : 0);
        reply.addProperty("Retu_Message", saved ? "W9 form saved" : "W9 form not saved");
        return one(reply);
    }

    /**
     * The sales programs of the state and city (StateId and CityId 0: the online live trainings),
     * each with TotalAttendees, the number of customers whose kept attendance is IsAttending 1.
     */
    JsonElement getSalesProgramList(JsonElement body) {
        JsonArray result = list("salesPrograms", body.getAsJsonObject(), "StateId", "CityId");
        for (JsonElement element : result) {
            JsonObject program = element.getAsJsonObject();
            JsonObject attending = new JsonObject();
            attending.addProperty("ProgramId", text(program, "RecordID"));
            attending.addProperty("IsAttending", 1);
            program.addProperty("TotalAttendees", list("attendance", attending, "ProgramId", "IsAttending").size());
        }
        return result;
    }

    /**
     * Keeps whether the customer attends the program (one row per customer and program) and
     * answers the kept IsAttending as Retu_Val; an unknown customer or program gets Retu_Val -1.
     */
    JsonElement salesProgramAttendence(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("Retu_Val", -1);
        if (find("customers", "CustId", text(request, "CustID")) != null
                && find("salesPrograms", "RecordID", text(request, "ProgramId")) != null) {
            request.addProperty("Key", text(request, "CustID") + "/" + text(request, "ProgramId"));
            replace("attendance", "Key", request);
            reply.addProperty("Retu_Val", request.get("IsAttending").getAsInt());
        }
        return one(reply);
    }

    private static final String[] FIGURES = {"RegCount", "RegTurnover", "RepCount", "RepTurnover"};

    /**
     * The customer's figures of the current and the last cycle, each summed over the customer's
     * daily sales of that cycle (a sale's Cycle is its month from now: 0 or -1), with Total =
     * Reg + Rep and both CycleIds; an unknown customer gets an empty list.
     */
    JsonElement getCycleComparisonData(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        if (find("customers", "CustId", text(request, "CustID")) == null) {
            return new JsonArray();
        }
        JsonObject reply = new JsonObject();
        for (int offset = 0; offset >= -1; offset--) {
            String cycle = offset == 0 ? "CurrentCycle" : "LastCycle";
            request.addProperty("Cycle", offset);
            double[] sums = new double[FIGURES.length];
            for (JsonElement sale : list("cycleSales", request, "CustID", "Cycle")) {
                for (int i = 0; i < FIGURES.length; i++) {
                    sums[i] += sale.getAsJsonObject().get(FIGURES[i]).getAsDouble();
                }
            }
            reply.addProperty(cycle + "Id", cycleId(offset));
            for (int i = 0; i < FIGURES.length; i++) {
                reply.addProperty(cycle + FIGURES[i], sums[i]);
            }
            reply.addProperty(cycle + "TotalCount", sums[0] + sums[2]);
            reply.addProperty(cycle + "TotalTurnover", sums[1] + sums[3]);
        }
        return one(reply);
    }

    /**
     * One point per day of the longer of the two cycles: Daynumber, and the turnover (Reg + Rep)
     * of all customers' sales on that day of cycle ToCycleID (CurrentCycleammount) and of cycle
     * FromCycleID (PrevCycleammount); cycles without sales give an empty list.
     */
    JsonElement cycleComparisonGraph(JsonElement body) {
        JsonObject request = body.getAsJsonObject();
        String[] ids = {text(request, "ToCycleID"), text(request, "FromCycleID")};
        double[][] amounts = new double[2][32];
        int days = 0;
        for (JsonElement element : table("cycleSales")) {
            JsonObject sale = element.getAsJsonObject();
            int offset = sale.get("Cycle").getAsInt();
            for (int i = 0; i < ids.length; i++) {
                if (ids[i].equals(String.valueOf(cycleId(offset)))) {
                    amounts[i][sale.get("Day").getAsInt()] += sale.get("RegTurnover").getAsDouble() + sale.get("RepTurnover").getAsDouble();
                    days = Math.max(days, YearMonth.now().plusMonths(offset).lengthOfMonth());
                }
            }
        }
        JsonArray result = new JsonArray();
        for (int day = 1; day <= days; day++) {
            JsonObject point = new JsonObject();
            point.addProperty("Daynumber", String.valueOf(day));
            point.addProperty("CurrentCycleammount", amounts[0][day]);
            point.addProperty("PrevCycleammount", amounts[1][day]);
            result.add(point);
        }
        return result;
    }
}
