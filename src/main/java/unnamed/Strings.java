/*
 * Label arrays with two entries each, Vietnamese first and English second. Callers index them with
 * selectedIndex and need no instance. Arrays declared inside the static block are local to it.
 */
package unnamed;

/**
 * Strings is a storage, contain of string that will be use in application
 * because it is static class then it can be access from anywhere Use
 * Strings[selectedIndex] to get correct resource in language selected
 */
public class Strings {

    /**
     * selectedIndex is the language partial selected in application
     * selectedIndex will be 0 to get Vietnamese labels
     * selectedIndex will be 1 to get English labels
     */
    public static int selectedIndex = 0;

    // Array of labels
    public static final String[] chooseLabels = {"Chọn", "Select"};
    /**
     * Every array here must keep exactly two entries in this order; a selectedIndex outside 0..1
     * throws ArrayIndexOutOfBoundsException on any lookup.
     */
    public static final String[] exitLabels = {"Thoát", "Exit"};
    public static final String[] okLabels = {"OK", "OK"};
    public static final String[] noLabels = {"Không", "No"};
    public static final String[] noticeLabels = {"Chú ý", "Notice"};
    public static final String[] quitConfirmLabels = {"Bạn có muốn thoát khỏi trò chơi?", "Do you want to quit?"};
    /**
     * The arrays from here to cannotSendLabels cover an SMS exchange: network failure, invalid
     * data, sending, sent and awaiting a reply, result confirmed, and send failure.
     */
    public static final String[] smsErrorLabels = {"Mạng di động đang có vấn đề hoặc quá tải, vui lòng thử lại sau", "There'r some problem when transfering SMS, please try again later!"};
    public static final String[] errorLabels = {"Có lỗi", "Error"};
    public static final String[] invalidSmsLabels = {"Tin sai cú pháp", "SMS data is invalid"};
    public static final String[] sendingSmsLabels = {"Đang gửi tin nhắn SMS", "Sending SMS"};
    public static final String[] smsSentLabels = {"Đã gửi tin thành công, đang chờ phản hồi từ hệ thống để bắt đầu chơi", "Sent SMS success, now waiting for reply form server"};
    public static final String[] resultConfirmLabels = {"Đã gửi tin cập nhật kết quả thành công, sẽ có tin nhắn từ hệ thống gửi về cho bạn", "Confirm the result success, you will receive some SMS form server"};
    public static final String[] cannotSendLabels = {"Không thể gửi tin SMS", "Can not send SMS"};
    /**
     * Both texts end with a colon, so the reward value can be shown right after them.
     */
    public static final String[] rewardLabels = {"Nếu chiến thắng trong lượt chơi này, phần thưởng của bạn sẽ là:", "A game has started by server with reward:"};
    public static final String[] startLabels = {"Bắt đầu", "Start"};
    public static final String[] challengeLabels = {"Thử thách", "Challenge"};
    public static final String[] trainingLabels = {"Luyện tập", "Training"};
    public static final String[] chatOlaLabels = {"Chat Ola", "Ola Chat"};
    public static final String[] moreGamesLabels = {"Game khác", "More Games"};
    public static final String[] olaMessengerLabels = {"Chat Ola", "Ola Messenger"};
    public static final String[] chatDescriptionLabels = {"Chat trên điện thoại di động với chi phí cực thấp, kết nối Yahoo, chia sẻ hình ảnh trực tiếp, từ điển trực tuyến...", "Chat on mobile and PC with instant messages, instant pictures, instant dictionary..."};
    public static final String[] downloadLabels = {"Tải về", "Download"};
    public static final String[] cancelLabels = {"Trở lại", "Cancel"};
    /**
     * Holds the resume texts; the pause texts are in continueLabels below.
     */
    public static final String[] resumeLabels = {"Tiếp", "Resume"};
    /**
     * Both entries mean pause, not continue.
     */
    public static final String[] continueLabels = {"Dừng", "Pause"};
    /**
     * Both texts are phrased as questions, so they need answer choices shown with them.
     */
    public static final String[] soundLabels = {"Bật âm thanh ?", "Turn on sound ?"};

    static {
        // Both texts end with "to get" or its Vietnamese equivalent, leaving the reward to follow.
        String[] playWellLabels = {"Bạn chơi thật tuyệt, vui lòng gửi tin nhắn cập nhật kết quả đến hệ thống để lấy", "Verry good, please send a confirm result SMS to get"};
        String[] congratulationLabels = {"Chúc mừng", "Congratulation"};
        String[] aboutLabels = {"Thông tin", "About"};
        String[] suppliedByLabels = {"Game được cung cấp bởi Example Studio Inc.", "This game was supplied by Example Studio Inc."};
        String[] loseLabels = {"Rất tiếc, thua rồi...Hãy thử lại xem!", "Pity, lose... Try again!"};
        String[] winRewardLabels = {"Chúc mừng! Bạn đã chiến thắng... Hãy gửi tin nhắn để nhận quà.", "Congratulate! You win... Let send a message to get award."};
        String[] winLabels = {"Chúc mừng! Bạn đã chiến thắng...", "Congratulate! You win..."};
        String[] pleaseWaitLabels = {"Vui lòng chờ...", "Please, waiting..."};
        String[] backLabels = {"Trở lại", "Back"};
    }
}
