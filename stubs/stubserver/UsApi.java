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
        JsonObject reply = new JsonObject();
        if (find("customers", "CustId", text(request, "CustID")) != null) {
            replace("locations", "CustID", request);
            reply.addProperty("Retu_Value", "1");
            reply.addProperty("Retu_message", "Location updated");
        } else {
            reply.addProperty("Retu_Value", "0");
            reply.addProperty("Retu_message", "Unknown customer");
        }
        return one(reply);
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
